// Stand-in for the EaseUI voice call row presenter: the record of a voice call (a text message with
// the "is_voice_call" attribute), shown on the sender's side of the chat. Built in code.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatVoiceCallPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new VoiceCallRow(cxt, message, position, adapter);
    }

    private static class VoiceCallRow extends EaseChatRow {
        private TextView textView;

        VoiceCallRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            textView = new TextView(context);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.sym_action_call, 0, 0, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
        }

        @Override
        protected void onFindViewById() {
        }

        @Override
        protected void onSetUpView() {
            setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            textView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        }

        @Override
        protected void onViewUpdate(EMMessage msg) {
        }
    }
}
