/*
 * Shows image messages in an EaseChatRowLookDestory row and decides on a bubble tap whether to
 * fetch the thumbnail or open a viewer screen. On receive, it redraws the row once and sets a
 * status callback that redraws it again on every success, error or progress report. On tap, the
 * client option autodownloadThumbnail picks the branch. With the option on, only a failed
 * thumbnail is retried and the viewer still opens; with it off, a pending, downloading or failed
 * thumbnail is requested and the viewer stays closed.
 */
package com.hyphenate.easeui.widget.presenter

import android.content.Context
import android.widget.BaseAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.easeui.widget.chatrow.EaseChatRowLookDestory

/**
 * 阅后即焚消息
 */
class EaseChatLookDestoryPresenter : EaseChatFilePresenter(){
    /**
     * Passes context, message, position and adapter through unchanged to the new row.
     */
    override fun onCreateChatRow(
        paramContext: Context?,
        paramEMMessage: EMMessage?,
        position: Int, adapter: BaseAdapter?
    ): EaseChatRow = EaseChatRowLookDestory(paramContext, paramEMMessage, position, adapter)

    override fun handleReceiveMessage(message: EMMessage) {
        super.handleReceiveMessage(message)
        chatRow.updateView(message)

        // Progress ticks redraw too, so the row follows the download state as it changes, not just
        // its end.
        message.setMessageStatusCallback(object: EMCallBack{
            override fun onSuccess() {
                chatRow.updateView(message)
            }

            override fun onError(code: Int, error: String) {
                chatRow.updateView(message)
            }

            override fun onProgress(progress: Int, status: String) {
                chatRow.updateView(message)
            }
        })
    }

    override fun onBubbleClick(message: EMMessage?) {
        // A null message fails here at once, before the image-body cast below.
        if (message == null) throw NullPointerException()
        // Any body that is not an image body throws ClassCastException here.
        val imgBody: EMImageMessageBody = message.body as EMImageMessageBody
        val emOptions = EMClient.getInstance().options
        if (emOptions.autodownloadThumbnail){
            if (imgBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.FAILED){
                //初始化默认图片
                chatRow.updateView(message)
                // With auto download on, only FAILED starts a retry, and control then falls
                // through to open the viewer anyway.
                EMClient.getInstance().chatManager().downloadThumbnail(message)
            }
        }else{
            if (imgBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING ||
                imgBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING ||
                imgBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.FAILED){

                //加载图片

                EMClient.getInstance().chatManager().downloadThumbnail(message)
                chatRow.updateView(message)
                // The early return keeps the viewer closed until a later tap finds the thumbnail
                // in some other state.
                return
            }
        }
        // isFire carries message.isAcked, and isFromMsg is true only for received messages.
        ARouter.getInstance().build("/lookapplyimg/LookApplyImgActivity")
            .withBoolean("isChat", true)
            .withBoolean("isFire", message.isAcked)
            .withString("imgUrl", imgBody.localUri.toString())
            .withString("messageId", message.msgId)
            .withString("fromId", message.from)
            .withBoolean("isFromMsg", message.direct() == EMMessage.Direct.RECEIVE)
            .navigation()
    }
}
