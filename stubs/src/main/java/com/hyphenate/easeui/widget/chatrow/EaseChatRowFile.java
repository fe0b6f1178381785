// Stand-in for the stock EaseUI 3.x file chat row: the file's name, with a progress bar and
// percentage while the file is sent or fetched. Its own views are built in code; a subclass that
// inflates a layout keeps the progress handling.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;

public class EaseChatRowFile extends EaseChatRow {
    protected TextView fileNameView;
    protected EMFileMessageBody fileMessageBody;

    public EaseChatRowFile(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        fileNameView = new TextView(context);
        progressBar = new ProgressBar(context);
        percentageView = new TextView(context);
        addView(fileNameView);
        addView(progressBar);
        addView(percentageView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        fileMessageBody = (EMFileMessageBody) message.getBody();
        if (fileNameView != null) {
            fileNameView.setText(fileMessageBody.getFileName());
        }
    }

    /** A sent file shows progress until it is sent, a received one while it is being fetched. */
    @Override
    protected void onViewUpdate(EMMessage msg) {
        if (msg == null) {
            return;
        }
        boolean busy;
        if (msg.direct() == EMMessage.Direct.SEND) {
            busy = msg.getStatus() == EMMessage.Status.INPROGRESS || msg.getStatus() == EMMessage.Status.CREATE;
        } else {
            busy = msg.getBody() instanceof EMFileMessageBody
                    && ((EMFileMessageBody) msg.getBody()).downloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING;
        }
        if (progressBar != null) {
            progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        }
        if (percentageView != null) {
            percentageView.setVisibility(busy ? View.VISIBLE : View.GONE);
            percentageView.setText(msg.progress() + "%");
        }
    }
}
