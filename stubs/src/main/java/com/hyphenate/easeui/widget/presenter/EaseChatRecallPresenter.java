// Stand-in for the EaseUI recall row presenter: the placeholder left by a recalled message, its text
// centred in grey. Built in code.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRecallPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new RecallRow(cxt, message, position, adapter);
    }

    private static class RecallRow extends EaseChatRow {
        private TextView textView;

        RecallRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            textView = new TextView(context);
            textView.setTextColor(Color.GRAY);
            textView.setTextSize(12);
            setGravity(Gravity.CENTER_HORIZONTAL);
            addView(textView);
        }

        @Override
        protected void onFindViewById() {
        }

        @Override
        protected void onSetUpView() {
            textView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        }

        @Override
        protected void onViewUpdate(EMMessage msg) {
        }
    }
}
