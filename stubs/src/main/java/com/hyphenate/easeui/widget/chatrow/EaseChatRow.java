// Stand-in for the stock EaseUI 3.x chat row: one message in the chat list. A subclass builds its
// views (onInflateView, onFindViewById) when the row is made, fills them for a message
// (onSetUpView) and shows the message's progress (onViewUpdate, run on the main thread by
// updateView). progressBar is the first ProgressBar of the row unless the subclass sets it.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected static final String TAG = EaseChatRow.class.getSimpleName();

    protected LayoutInflater inflater;
    protected Context context;
    protected EMMessage message;
    protected ProgressBar progressBar;
    protected TextView percentageView;

    /**
     * This stub ignores position and adapter; EaseUI's row keeps both in fields.
     */
    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
        if (progressBar == null) {
            progressBar = firstProgressBar(this);
        }
        onFindViewById();
    }

    /** Shows a message (the row is reused for another one in a list). */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        onSetUpView();
    }

    public void updateView(EMMessage msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onViewUpdate(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> onViewUpdate(msg));
        }
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onViewUpdate(EMMessage msg);

    private static ProgressBar firstProgressBar(View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ProgressBar found = firstProgressBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
