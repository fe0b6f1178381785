/*
 * Shows an applied image that may be a burn-after-reading picture, kept blurred until the user
 * holds a finger on it. initData reads the intent extras, sets up the burned and unburned panels,
 * and picks how to load the image: a plain or blurred Glide load, loadImg, or, for a chat message
 * without a local file, a Hyphenate attachment download in downloadImage that calls loadImg when
 * it finishes. loadImg sets up a touch listener. While the finger is down it shows the clear image
 * and runs a millisecond countdown whose length depends on the user's vip or authentication state.
 * If the countdown finishes, or the finger lifts after more than 150 ms, the image is marked
 * burned and imgFire reports it. When the screen closes, the caller gets the isFire flag and the
 * list position back as the activity result.
 */
package cn.taldemex.pfu.fragment.message.look_apply

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import cn.taldemex.pfu.R
import cn.taldemex.pfu.activity.member.MemberCenterActivity
import cn.taldemex.pfu.activity.realcation.RealCationActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.example.lib_framework.base.BaseActivity
import com.example.lib_framework.bean.LookApplyFireBean
import com.example.lib_framework.net.DataManager
import com.example.lib_framework.utils.UserUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.exceptions.HyphenateException
import com.hyphenate.util.UriUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.concurrent.TimeUnit

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.android.synthetic.main.activity_look_apply_img.*

@Route(path = "/lookapplyimg/LookApplyImgActivity")
class LookApplyImgActivity : BaseActivity() {
    var imgUrl: String? = null
    var imgId: Int? = null
    var userId: String? = null
    var position: Int? = null
    // Whether the image has already been burned; it starts from the intent and becomes true once a
    // viewing ends, either when the countdown completes or after a long enough press, and it is
    // returned in the activity result.
    var isFire: Boolean? = null
    // True when opened from a message, which turns on the hold-to-view flow through loadImg;
    // otherwise the image is only shown plainly or blurred.
    var isFromMsg: Boolean? = null
    // The running countdown subscription; a new one is created on each press and disposed on
    // release and in onDestroy.
    var disposable: Disposable? = null
    // Viewing window in milliseconds, set once in initData: 6000 for users who meet the vip or
    // authentication condition, 3000 for everyone else.
    var time: Long? = null
    // Last countdown tick reached, in milliseconds since the press; it is read on release to
    // decide whether the press counts as a viewing.
    var stopTime: Long? = null

    //是否是聊天过来的
    var isChat: Boolean? = null
    // Hyphenate message id, used to fetch and download the attachment and to acknowledge the
    // message as read.
    var messageId: String? = null
    var fromId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_look_apply_img
    }

    override fun initData(savedInstanceState: Bundle?) {
        imgUrl = intent.getStringExtra("imgUrl")
        userId = intent.getStringExtra("userId")
        messageId = intent.getStringExtra("messageId")
        fromId = intent.getStringExtra("fromId")

        // Missing extras fall back to false, 0 and -1, so these fields hold values before the
        // later !! unwraps.
        isFire = intent.getBooleanExtra("isFire", false)
        imgId = intent.getIntExtra("imgId", 0)
        position = intent.getIntExtra("position", -1)
        isChat = intent.getBooleanExtra("isChat", false)
        isFromMsg = intent.getBooleanExtra("isFromMsg", false)

        // The button and tip text are chosen by UserUtils.sex, using the same split as the
        // btn_Member click handler.
        if (UserUtils.sex == "男") {
            btn_Member.text = "马上升级会员"
            tv_FireTip.text = "(会员可延长查看时间达6秒)"
        } else {
            btn_Member.text = "马上认证"
            tv_FireTip.text = "（认证后可延长查看时间达6秒）"
        }


        // Already burned: show the burned panel. The upgrade button and tip stay visible only for
        // a message viewer who does not meet the vip or authentication condition.
        if (isFire!!) {
            if ((UserUtils.sex == "男" && UserUtils.vip == "1") || (UserUtils.sex == "女" && UserUtils.authentication == "2") || !isFromMsg!!) {
                btn_Member.visibility = View.GONE
                tv_FireTip.visibility = View.GONE
            }
            ll_FireFalse.visibility = View.GONE
            ll_FireTrue.visibility = View.VISIBLE
        } else {
            // Not burned: the unburned panel appears only in the message flow, where the user can
            // press to view the image.
            if (isFromMsg!!) {
                ll_FireFalse.visibility = View.VISIBLE
                ll_FireTrue.visibility = View.GONE
            } else {
                ll_FireFalse.visibility = View.GONE
                ll_FireTrue.visibility = View.GONE
            }
        }

        // Same condition as the one used in initData's panel setup and in imgFire.
        time = if ((UserUtils.sex == "男" && UserUtils.vip == "1") || (UserUtils.sex == "女" && UserUtils.authentication == "2")) {
            6 * 1000L
        } else {
            3 * 1000L
        }

        // Outside the message flow no touch viewing is set up: a burned image is shown blurred and
        // any other image is shown plainly.
        if (!isFromMsg!! && isFire!!) {
            Glide.with(this)
                    .load(imgUrl)
                    //后面的80是模糊度，4是采样率，越大越模糊
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(80, 4)).placeholder(R.mipmap.glideerror))
                    .into(iv_LookApply_Img)
        } else if (!isFromMsg!!) {
            Glide.with(this)
                    .load(imgUrl)
                    .apply(RequestOptions.placeholderOf(R.mipmap.glideerror))
                    .into(iv_LookApply_Img)
        } else {

            // 本地图片不存在时先显示占位图并下载原图
            if (isChat!!) {
                iv_LookApply_Img.setImageResource(R.mipmap.glideerror)
                // Here imgUrl is treated as a local URI. When no file exists there yet, the
                // attachment is downloaded first and loadImg runs from the download callback.
                if (UriUtils.isFileExistByUri(this, Uri.parse(imgUrl!!))) {
                    loadImg(imgUrl!!)
                } else {
                    downloadImage(messageId!!)
                }
            } else {
                loadImg(imgUrl!!)
            }

        }

    }

    // Loads the image blurred and, once it is ready, attaches the hold-to-view touch handling to
    // the image view. It runs again from each download result, and each run attaches the listener
    // again.
    private fun loadImg(imgUrl: String) {
        Glide.with(this)
                .load(imgUrl)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(80, 4))
                        .placeholder(R.mipmap.glideerror))
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide handle the failure as it would without a
                    // listener.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // Returning true at the end tells Glide the resource is handled here, so the
                    // blurred drawable is set on the view by hand before the touch listener is
                    // attached.
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        resource?.let { iv_LookApply_Img.setImageDrawable(it) }

                        iv_LookApply_Img.setOnTouchListener { v, event ->
                            if (event?.action == MotionEvent.ACTION_DOWN) {
                                // A burned image ignores presses; the press is consumed and the
                                // image is not revealed.
                                if (isFire!!) {
                                    return@setOnTouchListener true
                                }
                                // Show the unblurred image for as long as the finger stays down.
                                Glide.with(this@LookApplyImgActivity)
                                        .load(imgUrl)
                                        .into(iv_LookApply_Img)
                                // Emits 0, 1, …, time-1, one per millisecond, starting at once and
                                // observed on the main thread. With time = 3000 the last tick is
                                // 2999, shown as 2 seconds and 99 percent.
                                disposable = Observable
                                        .intervalRange(0L, time!!, 0, 1, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnNext { aLong ->

                                            stopTime = aLong

                                            if (tv_Progress.visibility == View.GONE) {
                                                tv_Progress.visibility = View.VISIBLE
                                            }

                                            if (ll_FireFalse.visibility == View.VISIBLE) {
                                                ll_FireFalse.visibility = View.GONE
                                            }

                                            // Whole seconds elapsed and percent of the window
                                            // used; for example, tick 1500 of 3000 shows "1" and
                                            // sets the progress to 50.
                                            tv_Progress.setText("${aLong / 1000}")
                                            tv_Progress.setProgress(((aLong.toDouble() / time!!.toDouble()) * 100).toInt())
                                        }
                                        .doOnComplete {
                                            // Running out the full window burns the image: report
                                            // it, switch to the burned panel and load the blurred
                                            // image again.
                                            isFire = true

                                            imgFire()

                                            if (tv_Progress.visibility == View.VISIBLE) {
                                                tv_Progress.visibility = View.GONE
                                            }

                                            if (ll_FireFalse.visibility == View.VISIBLE) {
                                                ll_FireFalse.visibility = View.GONE
                                            }

                                            if (ll_FireTrue.visibility == View.GONE) {
                                                ll_FireTrue.visibility = View.VISIBLE
                                            }

                                            Glide.with(this@LookApplyImgActivity)
                                                    .load(imgUrl)
                                                    .apply(RequestOptions.bitmapTransform(BlurTransformation(80, 4)))
                                                    .into(iv_LookApply_Img)

                                        }
                                        .subscribe()
                            }

                            // On release, stop the countdown. If the burned panel is not showing
                            // yet, blur the image again and judge the press by how far the
                            // countdown got.
                            if (event?.action == MotionEvent.ACTION_UP) {
                                disposable?.dispose()

                                if (ll_FireTrue.visibility == View.GONE) {
                                    Glide.with(this@LookApplyImgActivity)
                                            .load(imgUrl)
                                            .apply(RequestOptions.bitmapTransform(BlurTransformation(80, 4)))
                                            .into(iv_LookApply_Img)

                                    // A press that reached at most 150 ms, or never ticked, does
                                    // not count and brings back the unburned panel. A longer press
                                    // burns the image; for example, releasing at tick 400 calls
                                    // imgFire and sets isFire.
                                    if (stopTime == null || stopTime!! <= 150) {
                                        ll_FireFalse.visibility = View.VISIBLE
                                        ll_FireTrue.visibility = View.GONE

                                        tv_Progress.visibility = View.GONE
                                    } else {
                                        ll_FireTrue.visibility = View.VISIBLE
                                        if (tv_Progress.visibility == View.VISIBLE) {
                                            tv_Progress.visibility = View.GONE
                                        }
                                        imgFire()
                                        isFire = true
                                    }
                                }
                            }
                            // Every touch event is consumed, so the view keeps receiving the
                            // events that follow a down, including the release.
                            return@setOnTouchListener true
                        }

                        return true
                    }

                })
                .into(iv_LookApply_Img)
    }

    // Reports that the image has been viewed. It first hides the upgrade prompts for users who
    // meet the vip or authentication condition. For chat messages it then sends a Hyphenate read
    // acknowledgement for fromId and messageId; for others it subscribes to lookApplyFire with
    // userId and imgId. The observer leaves every callback empty, and a Hyphenate exception is
    // only printed.
    private fun imgFire() {

        if ((UserUtils.sex == "男" && UserUtils.vip == "1") || (UserUtils.sex == "女" && UserUtils.authentication == "2")) {
            btn_Member.visibility = View.GONE
            tv_FireTip.visibility = View.GONE
        }

        if (isChat!!) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(fromId, messageId)
            } catch (e: HyphenateException) {
                e.printStackTrace()
            }
        } else {
            DataManager.remoteRepository().lookApplyFire(userId!!, imgId?.toString()!!)
                    .subscribe(object : Observer<LookApplyFireBean> {
                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onNext(t: LookApplyFireBean) {

                        }

                    })
        }
    }

    override fun setListener() {
        ll_finish.setOnClickListener {
            // The caller receives position and isFire so it can update the matching item.
            setResult(Activity.RESULT_OK, Intent().putExtra("position", position).putExtra("isFire", isFire))
            finish()
        }

        // Opens MemberCenterActivity or RealCationActivity depending on UserUtils.sex, matching
        // the button text set in initData.
        btn_Member.setOnClickListener {
            if (UserUtils.sex == "男") {
                startActivity(Intent(this, MemberCenterActivity::class.java))
            } else {
                startActivity(Intent(this, RealCationActivity::class.java))
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so its callbacks no longer touch this activity's views.
        disposable?.dispose()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back and home keys close the screen with the same result as ll_finish and consume
        // the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
            setResult(Activity.RESULT_OK, Intent().putExtra("position", position).putExtra("isFire", isFire))
            finish()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    // Downloads the chat attachment for msgId through Hyphenate. The status callback results are
    // posted with runOnUiThread and skipped once the activity is finishing or destroyed. Both
    // success and error call loadImg, and error code 400 also shows the image-expired toast.
    @SuppressLint("NewApi")
    private fun downloadImage(msgId: String?) {
        resources.getString(R.string.Download_the_pictures)
        // The message is looked up by id, and its callback is set before downloadAttachment so it
        // is in place when the transfer reports.
        var message = EMClient.getInstance().chatManager().getMessage(msgId)
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        val metrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(metrics)
                        try {
                            loadImg(imgUrl!!)
                            if (!isFinishing && !isDestroyed) {
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onError(error: Int, message: String) {
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        loadImg(imgUrl!!)
                        if (error == 400) {
                            Toast.makeText(applicationContext, R.string.Image_expired, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            override fun onProgress(progress: Int, status: String) {
                val msg = resources.getString(R.string.Download_the_pictures_new)
                runOnUiThread {
                    if (!isFinishing && isDestroyed) {
                    }
                }
            }
        })
        EMClient.getInstance().chatManager().downloadAttachment(message)
    }

}
