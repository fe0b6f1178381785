/*
 * Shows the share screen. initData asks the presenter for share data, and onShareDataSuccess
 * stores its url, title and content, draws a QR code of the url, and only then wires the
 * link-share button. The QR-code share and save buttons both capture the ll_MyShare_Group layout
 * as a bitmap. Sharing hands that bitmap to the Umeng share panel; saving writes it as a JPEG to
 * external storage after a storage-permission check. Permission results go to EasyPermissions, and
 * activity results go to the share SDK.
 */
package cn.taldemex.pfu.activity.my_share

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.taldemex.pfu.R

import com.example.lib_framework.base.BaseMvpActivity
import com.example.lib_framework.bean.ShareDataBean
import com.example.lib_framework.utils.CopyTextUtils
import com.example.lib_framework.utils.QrCodeUtils
import com.example.lib_framework.utils.ViewToBitmapUtils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import pub.devrel.easypermissions.EasyPermissions

class MyShareActivity : BaseMvpActivity<MyShareContract.Presenter>(), MyShareContract.View {
    /**
     * Set from the server response in onShareDataSuccess and null before that, which is why the
     * copy-link handler checks it first.
     */
    var shareUrl //分享链接
            : String? = null
    /**
     * Read together with shareUrl and shareContent when the link-share button builds its web card.
     */
    var shareTitle //分享标题
            : String? = null
    var shareContent: String? = null //分享内容
    override fun getLayoutId(): Int {
        return R.layout.activity_my_share
    }

    override fun initView() {
        super.initView()
        // Applies light status-bar text; keyboardEnable lets the bar adjust when the soft keyboard
        // opens.
        val immersionBar = ImmersionBar.with(this).reset()
        immersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Starts the screen's only data fetch, and its result arrives in onShareDataSuccess. The
        // ?. call skips the fetch when mPresenter is null.
        mPresenter?.shareData()
    }

    override fun setListener() {
        super.setListener()
        val ivMyShareReturn = findViewById<ImageView>(R.id.iv_MyShare_Return)
        ivMyShareReturn.setOnClickListener(View.OnClickListener { finish() })
        val btnMyShareShareQrCode = findViewById<Button>(R.id.btn_MyShare_ShareQrCode)
        btnMyShareShareQrCode.setOnClickListener(View.OnClickListener {
            // The captured bitmap comes back through the CacheResult callback rather than as a
            // return value. It holds whatever the group layout shows at that moment, including the
            // QR code once it has been drawn.
            ViewToBitmapUtils.getBitmapFromView(this@MyShareActivity, findViewById<RelativeLayout>(R.id.ll_MyShare_Group), object : ViewToBitmapUtils.CacheResult {
                override fun result(bitmap: Bitmap) {
                    // Opens the share panel with four targets and the snapshot as an image. The
                    // listener's callbacks are empty, so success, error and cancel give the user
                    // no feedback.
                    ShareAction(this@MyShareActivity)
                            .setDisplayList(
                                    SHARE_MEDIA.QQ,
                                    SHARE_MEDIA.QZONE,
                                    SHARE_MEDIA.WEIXIN,
                                    SHARE_MEDIA.WEIXIN_CIRCLE
                            )
                            .setCallback(object : UMShareListener {
                                override fun onStart(share_media: SHARE_MEDIA?) {
                                }

                                override fun onResult(share_media: SHARE_MEDIA?) {
                                }

                                override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                                }

                                override fun onCancel(share_media: SHARE_MEDIA?) {
                                }
                            })
                            .withMedia(UMImage(this@MyShareActivity, bitmap))
                            .open()
                }
            })
        })
        val tvMyShareCopyLink = findViewById<TextView>(R.id.tv_MyShare_CopyLink)
        tvMyShareCopyLink.setOnClickListener(View.OnClickListener {
            // Does nothing if tapped before onShareDataSuccess has set shareUrl.
            shareUrl?.let { CopyTextUtils.copy(this@MyShareActivity, it) }
        })
        val tvMyShareKeepQrCode = findViewById<TextView>(R.id.tv_MyShare_KeepQrCode)
        tvMyShareKeepQrCode.setOnClickListener(View.OnClickListener {
            ViewToBitmapUtils.getBitmapFromView(this@MyShareActivity, findViewById<RelativeLayout>(R.id.ll_MyShare_Group), object : ViewToBitmapUtils.CacheResult {
                override fun result(bitmap: Bitmap) {
                    // Writing to external storage needs this permission. If it is missing, a
                    // request is made with request code 1, and the captured bitmap is not kept
                    // anywhere, so this tap saves nothing.
                    val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (EasyPermissions.hasPermissions(this@MyShareActivity, *perms)) {
                        saveBitmap(bitmap)
                    } else {
                        EasyPermissions.requestPermissions(this@MyShareActivity, "保存二维码需要您的存储权限", 1, *perms)
                    }
                }
            })
        })
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the external storage root. The name is the
     * current time to the second: 14 digits (year, month, day, hour, minute, second) plus ".JPEG".
     * Two saves in the same second therefore open the same file, and the later write replaces the
     * earlier one. Any exception during the write shows the failure toast instead of propagating.
     */
    internal fun saveBitmap(bm: Bitmap) {
        val path = Environment.getExternalStorageDirectory().toString()
        val curTime = Date(System.currentTimeMillis())
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        val str = format.format(curTime)
        val file = File(path, "$str.JPEG")
        try {
            val fos = FileOutputStream(file)
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            // Asks the media scanner to index the new file so gallery apps can list it.
            val inent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            inent.setData(Uri.fromFile(file))
            sendBroadcast(inent)
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions with this activity as the receiver of its granted
        // or denied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gives the share SDK the results of the screens it launched, so it can finish the share
        // flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun createPresenter(): MyShareContract.Presenter {
        // Each call returns a new presenter instance.
        return MySharePresenter()
    }

    /**
     * Runs after the presenter's fetch succeeds. shareUrl must be non-null here, because
     * shareUrl!! throws otherwise. The QR code is made from the url, with the launcher icon passed
     * in as the logo bitmap.
     */
    override fun onShareDataSuccess(shareDataBean: ShareDataBean) {
        shareContent = shareDataBean.data.content
        shareTitle = shareDataBean.data.title
        shareUrl = shareDataBean.data.url
        //二维码
        val bitmap = QrCodeUtils.createQRCode(shareUrl!!, 160, BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        findViewById<ImageView>(R.id.iv_MyShare_QrCode).setImageBitmap(bitmap)
        //链接分享
        val btnMyShareShareLink = findViewById<Button>(R.id.btn_MyShare_ShareLink)
        // The link-share listener is attached only here, so the button does nothing until data has
        // loaded. Each later success replaces the listener.
        btnMyShareShareLink.setOnClickListener(View.OnClickListener {
            val shareAction = ShareAction(this@MyShareActivity)
                    .setDisplayList(
                            SHARE_MEDIA.QQ,
                            SHARE_MEDIA.QZONE,
                            SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE
                    )
                    .setCallback(object : UMShareListener {
                        override fun onStart(share_media: SHARE_MEDIA?) {
                        }

                        override fun onResult(share_media: SHARE_MEDIA?) {
                        }

                        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                        }

                        override fun onCancel(share_media: SHARE_MEDIA?) {
                        }
                    })
            // Reads the stored url, title and content at tap time, so the web card reflects the
            // latest response, and uses the launcher icon as the thumbnail.
            val web = UMWeb(shareUrl, shareTitle, shareContent, UMImage(this, BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)))
            shareAction.withMedia(web).open()
        })
    }
}
