/*
 * Customizes the EaseUI chat screen. It registers itself as the fragment helper, stops voice
 * playback before opening a user's homepage on avatar tap, and shows a popup menu above a
 * long-pressed bubble with recall, copy, delete and forward actions. A recall saves a placeholder
 * text message carrying the "message_recall" attribute. CustomChatRowProvider maps that attribute
 * to MESSAGE_TYPE_RECALL and EaseChatRecallPresenter, so the placeholder is drawn as a recall row.
 * The menu actions act on the inherited contextMenuMessage, not on the message parameter.
 */
package cn.taldemex.pfu.fragment.message.chat

import android.content.ClipData
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import cn.taldemex.pfu.R
import cn.taldemex.pfu.activity.homepage.HomepageActivity

import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.model.EaseDingMessageHelper
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider
import com.hyphenate.easeui.widget.presenter.EaseChatRecallPresenter
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter
import com.hyphenate.easeui.widget.presenter.EaseChatVoiceCallPresenter
import com.hyphenate.exceptions.HyphenateException

class ChatWindowFragment : EaseChatFragment(), EaseChatFragment.EaseChatFragmentHelper {

    override fun setUpView() {
        // The helper is registered before super.setUpView() so it is already in place while the
        // base class sets up the view.
        setChatFragmentHelper(this)
        super.setUpView()
    }

    /**
     * 聊天头像点击
     */
    override fun onAvatarClick(username: String?) {
        val voicePlayClickListener =
            EaseChatRowVoicePlayer.getInstance(context)
        // Playback is stopped so a voice message does not keep playing after the homepage activity
        // opens.
        if (voicePlayClickListener.isPlaying) {
            voicePlayClickListener.stop()
        }
        //用户信息页面跳转
        startActivityForResult(
            Intent(context, HomepageActivity::class.java)
                .putExtra("userid", username), 100)
    }

    /**
     * 聊天头像长按
     */
    override fun onAvatarLongClick(username: String?) {
    }

    /**
     * 消息气泡长按事件监听
     */
    override fun onMessageBubbleLongClick(message: EMMessage, view: View) {
        //item长按事件
        val itemView: View?
        when (message.type) {
            // Text messages flagged as video or voice calls share the red-envelope menu, big
            // expressions use the image menu, and all other text uses the text menu.
            EMMessage.Type.TXT -> {
                //语音视频消息
                itemView =
                    if (message.getBooleanAttribute("is_video_call", false)
                        || message.getBooleanAttribute("is_voice_call", false)
                    ) {
                        LayoutInflater.from(context)
                            .inflate(R.layout.em_context_menu_for_red_envelopes, null)
                    } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                        LayoutInflater.from(context)
                            .inflate(R.layout.em_context_menu_for_image, null)
                    } else {
                        LayoutInflater.from(context)
                            .inflate(R.layout.em_context_menu_for_text, null)
                    }
            }
            EMMessage.Type.LOCATION -> {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.em_context_menu_for_location, null)
            }
            EMMessage.Type.IMAGE -> {
                // Images with the "fire" attribute get the location menu layout instead of the
                // image menu.
                itemView = if (message.getBooleanAttribute("fire", false)) {
                    LayoutInflater.from(context)
                        .inflate(R.layout.em_context_menu_for_location, null)
                } else {
                    LayoutInflater.from(context)
                        .inflate(R.layout.em_context_menu_for_image, null)
                }
            }
            EMMessage.Type.VOICE -> {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.em_context_menu_for_voice, null)
            }
            EMMessage.Type.VIDEO -> {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.em_context_menu_for_video, null)
            }
            EMMessage.Type.FILE -> {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.em_context_menu_for_location, null)
            }
            EMMessage.Type.CUSTOM -> {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.em_context_menu_for_red_envelopes, null)
            }
            else -> itemView = null
        }
        // The popup is focusable and gets an empty background drawable so that touching outside it
        // can dismiss it.
        val pp =
            PopupWindow(itemView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        pp.setBackgroundDrawable(BitmapDrawable())
        // Measuring with unspecified specs (0, 0) gives the menu's natural size before it is
        // shown, which the placement below needs.
        itemView!!.measure(0, 0)
        val w = itemView.measuredWidth
        val h = itemView.measuredHeight
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // With no gravity (0) these are screen coordinates: the menu is centred over the bubble
        // and its bottom sits 10px above the bubble's top. For example, a bubble at x=100 with
        // width 200 and a menu 80 wide gives x = 100 + 100 - 40 = 160; a bubble top of 500 with a
        // menu height of 60 gives y = 500 - 60 - 10 = 430.
        pp.showAtLocation(view, 0, location[0] + view.width / 2 - w / 2, location[1] - h - 10)
        // Each menu layout may lack some of these views, so findViewById can return null; every
        // use below is a safe call.
        val tvRecall = pp.contentView.findViewById<TextView>(R.id.tv_recall)
        val viewRecallLine = pp.contentView.findViewById<View>(R.id.view_recall_line)
        val tvCopy = pp.contentView.findViewById<TextView>(R.id.tv_copy)
        val tvDelete = pp.contentView.findViewById<TextView>(R.id.tv_delete)
        val tvForward = pp.contentView.findViewById<TextView>(R.id.tv_forward)
        // Only messages this user sent can be recalled, so received messages hide the recall entry
        // and its divider line.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            tvRecall?.visibility = View.GONE
            viewRecallLine?.visibility = View.GONE
        }
        tvRecall?.setOnClickListener {
            pp.dismiss()
            // The recall runs on a worker thread; on HyphenateException the toast is posted back
            // to the UI thread.
            Thread {
                try {
                    //撤回消息
                    val msg = EMMessage.createTxtSendMessage(" ", contextMenuMessage!!.to)
                    msg.addBody(EMTextMessageBody(resources.getString(R.string.msg_recall_by_self)))
                    msg.msgTime = contextMenuMessage!!.msgTime
                    msg.localTime = contextMenuMessage!!.msgTime
                    msg.setAttribute("message_recall", true)
                    msg.status = EMMessage.Status.SUCCESS
                    // The recall comes before the save, so if recallMessage throws, no placeholder
                    // is stored.
                    EMClient.getInstance().chatManager().recallMessage(contextMenuMessage)
                    EMClient.getInstance().chatManager().saveMessage(msg)
                    messageList.refresh()
                } catch (e: HyphenateException) {
                    e.printStackTrace()
                    activity!!.runOnUiThread { Toast.makeText(activity, "已超出撤回时间", Toast.LENGTH_SHORT).show() }
                }
            }.start()
            EaseDingMessageHelper.get().delete(contextMenuMessage)
        }

        tvCopy?.setOnClickListener {
            pp.dismiss()
            // The text body is copied to the clipboard as plain text with no label.
            val copyMsg = (contextMenuMessage!!.body as EMTextMessageBody).message
            clipboard.setPrimaryClip(ClipData.newPlainText(null, copyMsg))
        }

        tvDelete?.setOnClickListener {
            pp.dismiss()
            // Removes the message from the local conversation by id and redraws the list.
            conversation.removeMessage(contextMenuMessage!!.msgId)
            messageList.refresh()
            EaseDingMessageHelper.get().delete(contextMenuMessage)
        }

        tvForward?.setOnClickListener {
            pp.dismiss()
            // Only the message id is passed, so ForwardMessageActivity must look the message up
            // itself.
            val intent = Intent(activity, ForwardMessageActivity::class.java)
            intent.putExtra("forward_msg_id", contextMenuMessage!!.msgId)
            startActivity(intent)
        }
    }

    /**
     * Returning false leaves handling of extend-menu clicks to the base fragment.
     */
    override fun onExtendMenuItemClick(itemId: Int, view: View?): Boolean {
        return false
    }

    /**
     * 消息气泡框点击事件
     */
    override fun onMessageBubbleClick(message: EMMessage?): Boolean {
        //消息框点击事件，如需覆盖，return true
        return false
    }

    /**
     * 设置消息扩展属性
     */
    override fun onSetMessageAttributes(message: EMMessage?) {}

    /**
     * 进入会话详情
     */
    override fun onEnterToChatDetails() {
    }

    /**
     * 自定义聊天项提供者
     */
    override fun onSetCustomChatRowProvider(): EaseCustomChatRowProvider {
        return CustomChatRowProvider()
    }

    private class CustomChatRowProvider : EaseCustomChatRowProvider {

        /**
         * The checks run in a fixed order, and the first match decides. A received TXT message
         * with both "is_voice_call" and "message_recall" set yields 18, not 9. A non-empty
         * "conferenceId" yields 5, "em_conference_op" equal to "invite" yields 6, and anything
         * else, including every non-TXT message, yields 0.
         */
        override fun getCustomChatRowType(message: EMMessage): Int {

            return if (message.type === EMMessage.Type.TXT) {

                // voice call
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    if (message.direct() === EMMessage.Direct.RECEIVE) {
                        MESSAGE_TYPE_RECV_VOICE_CALL
                    } else {
                        MESSAGE_TYPE_SENT_VOICE_CALL
                    }

                    // video call
                } else if (message.getBooleanAttribute("is_video_call", false)) { // video call
                    if (message.direct() === EMMessage.Direct.RECEIVE) {
                        MESSAGE_TYPE_RECV_VIDEO_CALL
                    } else {
                        MESSAGE_TYPE_SENT_VIDEO_CALL
                    }

                    // 撤回
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    MESSAGE_TYPE_RECALL

                    // 会议聊天
                } else if ("" != message.getStringAttribute("conferenceId", "")) {
                    MESSAGE_TYPE_CONFERENCE_INVITE

                    // live 会议
                } else if ("invite" == message.getStringAttribute("em_conference_op", "")) {
                    MESSAGE_TYPE_LIVE_INVITE
                } else {
                    0
                }
            } else {
                0
            }
        }

        /**
         * 获取自定义聊天项
         */
        override fun getCustomChatRow(
            message: EMMessage,
            position: Int,
            adapter: BaseAdapter
        ): EaseChatRowPresenter? {

            // Only voice-call and recall text messages get a custom presenter here; video calls,
            // conference and live invites return null even though they get their own row types
            // above.
            return if (message.type === EMMessage.Type.TXT) {

                // voice call
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    EaseChatVoiceCallPresenter()
                    // 撤回
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    EaseChatRecallPresenter()
                } else {
                    null
                }
            } else null
        }

        /**
         * The largest id returned above is MESSAGE_TYPE_RECV_VOICE_CALL (18), so this returns 19.
         */
        override fun getCustomChatRowTypeCount(): Int {
            // Must be larger than every type returned above.
            return MESSAGE_TYPE_RECV_VOICE_CALL + 1
        }

    }

    companion object {
        private const val ITEM_VOICE_CALL = 7

        /**
         * The type ids are not contiguous (3–6, 9, 17, 18), so the row type count is derived from
         * the largest one rather than from how many there are.
         */
        private const val MESSAGE_TYPE_RECV_VIDEO_CALL = 4
        private const val MESSAGE_TYPE_SENT_VIDEO_CALL = 3
        private const val MESSAGE_TYPE_CONFERENCE_INVITE = 5
        private const val MESSAGE_TYPE_LIVE_INVITE = 6
        private const val MESSAGE_TYPE_RECV_VOICE_CALL = 18
        private const val MESSAGE_TYPE_SENT_VOICE_CALL = 17
        private const val MESSAGE_TYPE_RECALL = 9
    }

}
