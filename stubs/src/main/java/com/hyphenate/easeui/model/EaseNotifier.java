// Stand-in for the stock EaseUI 3.x notifier: reset() takes down the chat message notification.
package com.hyphenate.easeui.model;

import android.app.NotificationManager;
import android.content.Context;

public class EaseNotifier {
    private static final int NOTIFY_ID = 341;

    private final NotificationManager manager;

    /** context is null until EaseUI.init has run; there is then no notification to take down. */
    public EaseNotifier(Context context) {
        manager = context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public synchronized void reset() {
        if (manager != null) {
            manager.cancel(NOTIFY_ID);
        }
    }
}
