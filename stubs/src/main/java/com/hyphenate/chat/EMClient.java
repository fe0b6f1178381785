// Stand-in for the Hyphenate chat SDK's client: which user is logged in, the options, and the chat
// and push managers. There is no chat server here: login checks its arguments and records the user,
// and messages stay in memory (EMChatManager). Callbacks run at once on the calling thread.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMPushManager pushManager = new EMPushManager();
    private EMOptions options = new EMOptions();
    private Context context;
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        if (options != null) {
            this.options = options;
        }
    }

    synchronized Context context() {
        return context;
    }

    public synchronized EMOptions getOptions() {
        return options;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** Logs the user in; a different user must log out first. */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(EMError.INVALID_USER_NAME, "the user name is empty");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(EMError.INVALID_PASSWORD, "the password is empty");
            return;
        }
        synchronized (this) {
            if (currentUser != null && !currentUser.equals(userName)) {
                callback.onError(EMError.USER_ALREADY_LOGIN, "user " + currentUser + " is already logged in");
                return;
            }
            currentUser = userName;
        }
        callback.onSuccess();
    }

    /** Logs the current user out; there is no push token to unbind here. Returns EMError.EM_NO_ERROR. */
    public int logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
        }
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
