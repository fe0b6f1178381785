/*
 * Draws a chat row for an image message whose label, colours and layout depend on whether the
 * message has been acked. onInflateView picks a layout from direction and ack state, and
 * onFindViewById binds the image, the label and its container. onSetUpView stores the image body
 * in imgBody and loads the image for sent messages only. onViewUpdate reads imgBody to set
 * progress visibility from the thumbnail download status and the auto-download option, so
 * onSetUpView must run first. showImageView sets the label, then shows a cached bitmap or a
 * placeholder while a background task decodes the file.
 */
package com.hyphenate.easeui.widget.chatrow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.model.EaseImageCache
import com.hyphenate.easeui.utils.EaseImageUtils
import com.hyphenate.easeui.widget.EaseImageView
import com.hyphenate.util.EMLog
import com.hyphenate.util.UriUtils
import java.io.File
import java.io.IOException

class EaseChatRowLookDestory(context: Context?, message: EMMessage?, position: Int, adapter: BaseAdapter?) : EaseChatRowFile(context, message, position, adapter) {
    /**
     * Assigned in onSetUpView; later reads use !!, so a call before that throws.
     */
    var imgBody: EMImageMessageBody? = null
    var imageView: EaseImageView? = null
    /**
     * Stays null when the inflated layout has no tv_Fire view, and showImageView then skips the
     * ack styling.
     */
    var tvFire: TextView? = null
    var llFireIcon: LinearLayout? = null

    /**
     * Four layouts are chosen from two flags, e.g. a received and acked message gets
     * ease_row_received_look_destory_ture, so the ack state is fixed when the row is inflated.
     */
    override fun onInflateView() {
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            if (message.isAcked)
                inflater.inflate(R.layout.ease_row_received_look_destory_ture, this)
            else
                inflater.inflate(R.layout.ease_row_received_look_destory_false, this)
        } else {
            if (message.isAcked)
                inflater.inflate(R.layout.ease_row_sent_look_destory_true, this)
            else
                inflater.inflate(R.layout.ease_row_sent_look_destory_false, this)
        }
    }

    override fun onFindViewById() {
        super.onFindViewById()
        // The image, tvFire and llFireIcon lookups may return null, which is why those fields are
        // nullable and read with ?.
        percentageView = findViewById(R.id.percentage)
        imageView = findViewById(R.id.image)
        tvFire = findViewById(R.id.tv_Fire)
        llFireIcon = findViewById(R.id.ll_FireIcon)

    }

    override fun onSetUpView() {
        // Throws ClassCastException if the message body is not an image body.
        imgBody = message.body as EMImageMessageBody
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            // Received rows load nothing here; their image comes only through onViewUpdate once
            // the thumbnail status allows it.
            return
        } else {
            // 发送消息
            showImageView(imgBody!!.thumbnailLocalUri(), imgBody!!.localUri, message)

        }

    }

    override fun onViewUpdate(msg: EMMessage?) {
        super.onViewUpdate(msg)
        if (msg == null) {
            // Thrown only after super.onViewUpdate has already run with the null message.
            throw NullPointerException()
        }
        if (msg.direct() == EMMessage.Direct.SEND) {
            if (EMClient.getInstance().options.autodownloadThumbnail) {
                super.onViewUpdate(msg)
            } else {
                // With auto-download off, a downloading, pending or failed thumbnail hides the
                // progress views while keeping their space (INVISIBLE) and shows the placeholder;
                // any other status removes them (GONE) and loads the image.
                if (imgBody?.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING || imgBody?.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING
                    || imgBody?.thumbnailDownloadStatus() ?: null == EMFileMessageBody.EMDownloadStatus.FAILED
                ) {
                    progressBar.visibility = View.INVISIBLE
                    percentageView.visibility = View.INVISIBLE
                    imageView?.setImageResource(R.drawable.ease_default_image)
                } else {
                    progressBar.visibility = View.GONE
                    percentageView.visibility = View.GONE
                    imageView?.setImageResource(R.drawable.ease_default_image)
                    showImageView(imgBody!!.thumbnailLocalUri(), imgBody!!.localUri, message)
                }
            }
            // Keeps sent messages out of the received-message logic below.
            return
        }
        if (imgBody?.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING || imgBody?.thumbnailDownloadStatus()?:null == EMFileMessageBody.EMDownloadStatus.PENDING) {
            if (EMClient.getInstance().options.autodownloadThumbnail) {
                imageView?.setImageResource(R.drawable.ease_default_image)
            } else {
                progressBar.visibility = View.INVISIBLE
                percentageView.visibility = View.INVISIBLE
                imageView?.setImageResource(R.drawable.ease_default_image)
            }
        } else if (imgBody?.thumbnailDownloadStatus() ?:null == EMFileMessageBody.EMDownloadStatus.FAILED) {
            // A failed thumbnail shows the progress and percentage views only when auto-download
            // is on.
            if (EMClient.getInstance().options.autodownloadThumbnail) {
                progressBar.visibility = View.VISIBLE
                percentageView.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.INVISIBLE
                percentageView.visibility = View.INVISIBLE
            }
        } else {
            // Any other status, including no status, is treated as ready and the image is loaded.
            progressBar.visibility = View.GONE
            percentageView.visibility = View.GONE
            imageView?.setImageResource(R.drawable.ease_default_image)
            showImageView(imgBody!!.thumbnailLocalUri(), imgBody!!.localUri, message!!)
        }
    }

    /**
     * load image into image view
     */
    @SuppressLint("StaticFieldLeak")
    private fun showImageView(thumbnailPath: Uri, localFullSizePath: Uri, message: EMMessage) {
        // The ack state picks the background, the label text and one colour shared by the label
        // and the image border.
        if(message.isAcked) {
            if(tvFire!=null) {
                llFireIcon?.setBackground(resources.getDrawable(R.drawable.ll_look_destory_true))
                tvFire?.text="已焚毁"
                tvFire?.setTextColor(resources.getColor(R.color.chat_fire_true))
                imageView?.setBorderColor(resources.getColor(R.color.chat_fire_true))
            }
        }else{
            if(tvFire!=null){
                llFireIcon?.setBackground(resources.getDrawable(R.drawable.ll_look_destory_false))
                tvFire?.text="阅后即焚"
                tvFire?.setTextColor(resources.getColor(R.color.chat_fire_false))
                imageView?.setBorderColor(resources.getColor(R.color.chat_fire_false))
            }
        }
        // The lookup is keyed by the full-size URI string, while the task below stores its result
        // under the thumbnail URI string.
        val image: Bitmap? = EaseImageCache.getInstance().get(localFullSizePath.toString())
        if (image != null) {
            imageView?.setImageBitmap(image)
        } else {
            // The placeholder stays if decoding returns null.
            imageView?.setImageResource(R.drawable.ease_default_image)

            // doInBackground runs off the main thread and onPostExecute runs on it, so only the
            // decode is done in the background and the view is touched afterwards.
            object : AsyncTask<Any, Void, Bitmap?>() {
                override fun doInBackground(vararg args: Any?): Bitmap? {
                    var bitmap: Bitmap? = null
                    // The thumbnail is tried first and the full-size file second.
                    if (UriUtils.isFileExistByUri(context, thumbnailPath)) {
                        bitmap = getCacheBitmap(thumbnailPath)
                    } else if (UriUtils.isFileExistByUri(context, localFullSizePath)) {
                        bitmap = getCacheBitmap(localFullSizePath)
                    } else if (message.direct() == EMMessage.Direct.SEND) {
                        if (UriUtils.isFileExistByUri(context, localFullSizePath)) {
                            val filePath = UriUtils.getFilePath(context, localFullSizePath)
                            if (!TextUtils.isEmpty(filePath)) {
                                bitmap = EaseImageUtils.decodeScaleImage(filePath, 640, 960)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                try {
                                    bitmap = EaseImageUtils.decodeScaleImage(context, localFullSizePath, 640, 960)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    return bitmap
                }

                // A null result leaves the placeholder in place.
                override fun onPostExecute(image: Bitmap?) {
                    if (image != null) {
                        EMLog.d(
                            "img",
                            "bitmap width = " + image.width + " height = " + image.height
                        )
                        imageView?.setImageBitmap(image)
                        EaseImageCache.getInstance().put(thumbnailPath.toString(), image)
                    }
                }
            }.execute()
        }
    }

    /**
     * A file path that exists is decoded directly; otherwise, on API 24 and above, the URI is
     * decoded through the context. Below API 24 with no usable path, or on IOException, the result
     * is null. Both decodes are scaled against 640 by 960 bounds.
     */
    private fun getCacheBitmap(fileUri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        val filePath = UriUtils.getFilePath(context, fileUri)
        EMLog.d(TAG, "fileUri = $fileUri")
        //path maybe cache path
        if (!TextUtils.isEmpty(filePath) && File(filePath).exists()) {
            bitmap = EaseImageUtils.decodeScaleImage(filePath, 640, 960)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            try {
                bitmap = EaseImageUtils.decodeScaleImage(context, fileUri, 640, 960)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bitmap
    }
}
