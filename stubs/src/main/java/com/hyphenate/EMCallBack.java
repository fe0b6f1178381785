// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat cannot run here): the callback of
// login, logout and a message's send or download.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
