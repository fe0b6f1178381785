/*
 * Draws a red-envelope chat row from a custom message body. onInflateView picks one of four
 * layouts from direction and ack state, and onFindViewById binds the row's views. onSetUpView
 * fills the content text only when the message has the boolean attribute "isRedEnvelopes".
 * onViewUpdate does nothing, so the row shows only what setup set.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.widget.EaseImageView

class EaseChatRowRedEnvelopes(context: Context, message: EMMessage, position:Int, adapter:BaseAdapter) :
    EaseChatRow(context, message, position, adapter) {
    /**
     * lateinit: onFindViewById must run before onSetUpView reads tvContent, or the access throws.
     */
    private lateinit var tvReceiveName: TextView
    private lateinit var llReceive:LinearLayout
    private lateinit var redEnvelopesImage: EaseImageView
    private lateinit var tvContent: TextView

    override fun onInflateView() {
        // Direction and isAcked together pick the layout, e.g. sent and acked gives
        // ease_row_sent_red_envelopes_true.
        if (this.message.direct() == EMMessage.Direct.RECEIVE){
            if (this.message.isAcked)
                inflater.inflate(R.layout.ease_row_received_red_envelopes_ture,this)
            else
                inflater.inflate(R.layout.ease_row_received_red_envelopes_false,this)
        }else{
            if (this.message.isAcked)
                inflater.inflate(R.layout.ease_row_sent_red_envelopes_true,this)
            else
                inflater.inflate(R.layout.ease_row_sent_red_envelopes_false,this)
        }
    }

    override fun onFindViewById() {
        redEnvelopesImage  = findViewById(R.id.image)
        llReceive = findViewById(R.id.ll_RedEnvelopes_Receive)
        tvReceiveName = findViewById(R.id.tv_RedEnvelopes_ReceiveName)
        tvContent = findViewById(R.id.tv_RedEnvelopes_Content)

    }

    override fun onSetUpView() {
        // A missing attribute counts as false, and the content view then keeps its layout text.
        if (message.getBooleanAttribute("isRedEnvelopes",false)){
            // Throws ClassCastException if the body is not a custom body.
            var body = this.message?.body as EMCustomMessageBody
            var params = body.params
            // A missing or empty "content" param shows the fixed default greeting, e.g. params
            // {"content": ""} gives the default, while {"content": "hi"} shows "hi".
            tvContent?.setText(if (null != params["content"] && !params["content"]!!.isEmpty()) params["content"] else "恭喜发财，大吉大利")
        }

    }

    /**
     * Left empty, so later message updates do not change this row.
     */
    override fun onViewUpdate(msg: EMMessage) {
    }
}
