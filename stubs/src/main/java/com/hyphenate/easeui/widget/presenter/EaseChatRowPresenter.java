// Stand-in for the stock EaseUI 3.x row presenter: makes the row for a kind of message, shows a
// message in it and handles a click on it. The chat list calls createChatRow once, then setup for
// each message the row shows, and onBubbleClick when the row is clicked.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {
    private EaseChatRow chatRow;
    private Context context;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        this.context = cxt;
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    public void setup(EMMessage message, int position) {
        chatRow.setUpView(message, position);
        if (message.direct() == EMMessage.Direct.SEND) {
            handleSendMessage(message);
        } else {
            handleReceiveMessage(message);
        }
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    /** Follows the message's sending in the row. */
    protected void handleSendMessage(EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                chatRow.updateView(message);
            }

            @Override
            public void onError(int code, String error) {
                chatRow.updateView(message);
            }

            @Override
            public void onProgress(int progress, String status) {
                chatRow.updateView(message);
            }
        });
        chatRow.updateView(message);
    }

    protected void handleReceiveMessage(EMMessage message) {
    }

    public void onBubbleClick(EMMessage message) {
    }

    protected EaseChatRow getChatRow() {
        return chatRow;
    }

    protected Context getContext() {
        return context;
    }
}
