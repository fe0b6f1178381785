// Stand-in for the stock EaseUI 3.x entry point (com.hyphenate.easeui.EaseUI): sets up the chat client
// and holds the chat notifier.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private EaseNotifier notifier = new EaseNotifier(null);

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /**
     * Always true in this stub; EaseUI's init returns false when it runs outside the app's main
     * process.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        notifier = new EaseNotifier(context);
        return true;
    }

    public synchronized EaseNotifier getNotifier() {
        return notifier;
    }
}
