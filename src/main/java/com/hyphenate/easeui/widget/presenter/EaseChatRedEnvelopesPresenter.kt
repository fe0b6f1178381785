/*
 * Handles custom messages whose params carry a red envelope id: it builds the row, ignores receive
 * events and reacts to bubble taps. A received message that is not yet acked gets a full-screen
 * popup. Its cancel view just dismisses it, and its open view dismisses it and calls
 * openRedEnvelopes with the id. Every onNext from that call navigates to the detail screen,
 * whatever the code. Only a 200 on an unacked one-to-one message also sends a read ack. Sent
 * messages and acked received messages go straight to the detail screen, and all three routes pass
 * the same id, content, userName and direction extras.
 */
package com.hyphenate.easeui.widget.presenter

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.BaseAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_framework.bean.OpenRedEnvelopesBean
import com.example.lib_framework.net.DataManager
import com.example.lib_framework.net.RemoteRepository
import com.example.lib_framework.view.CustomPopupWindow
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.easeui.widget.chatrow.EaseChatRowRedEnvelopes
import com.hyphenate.exceptions.HyphenateException

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class EaseChatRedEnvelopesPresenter : EaseChatRowPresenter() {
    override fun onCreateChatRow(
        cxt: Context,
        message: EMMessage,
        position: Int,
        adapter: BaseAdapter
    ): EaseChatRow = EaseChatRowRedEnvelopes(cxt, message, position, adapter)

    /**
     * Empty on purpose in effect: receiving a message does no presenter work for this row type.
     */
    override fun handleReceiveMessage(message: EMMessage) {
    }

    override fun onBubbleClick(message: EMMessage) {
        // Assumes a custom body; any other body type throws ClassCastException.
        val customBody = message.body as EMCustomMessageBody
        val params = customBody.params
        // The id is nullable. The direct routes pass it on as is, while the open request below
        // unwraps it with !! and throws if the key is missing.
        val redEnvelopesId = params["redEnvelopesId"]
        if (message.direct() == EMMessage.Direct.RECEIVE){
            // Unacked received messages take the popup path, and once acked, taps skip straight to
            // details.
            if (!message.isAcked){
                // The presenter's context must be an Activity, or this cast throws.
                val pop = CustomPopupWindow.Builder(context as Activity)
                    .setContentView(R.layout.pop_red_envelopes)
                    .setOutsideTouchable(false)
                    .setBackgroundAlpha(0.5f)
                    .setwidth(-1)
                    .setheight(-1)
                    .build()
                // The popup is centred relative to the chat row, which is cast to View for this
                // call.
                pop.showAtLocation(chatRow as View?, Gravity.CENTER, -1, -2)
                pop.getItemView(R.id.iv_RedEn_PopCancel).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        pop.dismiss()
                    }

                })
                pop.getItemView(R.id.ll_RedEn).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        pop.dismiss()
                        val rm: RemoteRepository = DataManager.remoteRepository()
                        // No scheduler is set here, so the callbacks run on whatever thread the
                        // repository's observable emits on.
                        rm.openRedEnvelopes(redEnvelopesId!!)
                            .subscribe(object :Observer<OpenRedEnvelopesBean>{
                                override fun onComplete() {
                                }

                                override fun onSubscribe(d: Disposable) {
                                }

                                // Navigation below runs for every onNext. The code check gates
                                // only the read ack.
                                override fun onNext(t: OpenRedEnvelopesBean) {
                                    if (t.code == 200){
                                        // isAcked is checked again because the message may have
                                        // been acked while the request was in flight.
                                        if (!message.isAcked) {
                                            // Only one-to-one chats send a read ack, and group
                                            // messages skip it.
                                            if (message.chatType === EMMessage.ChatType.Chat) { //单聊消息
                                                try {
                                                    EMClient.getInstance().chatManager()
                                                        .ackMessageRead(
                                                            message.from,
                                                            message.msgId
                                                        ) //需要发送已读回执
                                                } catch (e: HyphenateException) {
                                                    // A failed ack is only printed, and the navigation
                                                    // below still happens.
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                    ARouter.getInstance().build("/app/RedEnvelopesInfoActivity")
                                        .withString("redEnvelopesId", redEnvelopesId)
                                        .withString("content", params["content"])
                                        .withString("toUserID", message.userName)
                                        .withBoolean(
                                            "isFromMsg",
                                            message.direct() == EMMessage.Direct.RECEIVE
                                        )
                                        .navigation()
                                }

                                // Errors are dropped: the popup is already gone and no screen
                                // opens.
                                override fun onError(e: Throwable) {
                                }

                            })
                    }

                })
            }else{
                // An already acked received message opens the details without another open
                // request.
                ARouter.getInstance().build("/app/RedEnvelopesInfoActivity")
                    .withString("redEnvelopesId", redEnvelopesId)
                    .withString("content", params["content"])
                    .withString("toUserID", message.userName)
                    .withBoolean(
                        "isFromMsg",
                        message.direct() == EMMessage.Direct.RECEIVE
                    )
                    .navigation()
            }
        }
        else {
            // Messages the user sent open the details directly, with isFromMsg false.
            ARouter.getInstance().build("/app/RedEnvelopesInfoActivity")
                .withString("redEnvelopesId", redEnvelopesId)
                .withString("content", params["content"])
                .withString("toUserID", message.userName)
                .withBoolean(
                    "isFromMsg",
                    message.direct() == EMMessage.Direct.RECEIVE
                )
                .navigation()
        }
    }
}
