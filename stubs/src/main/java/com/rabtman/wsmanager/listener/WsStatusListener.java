// Stand-in for WsManager (com.rabtman.wsmanager, not served): what WsManager reports about its web socket. Calls
// come on OkHttp's web socket thread (onReconnect on WsManager's own timer thread).
package com.rabtman.wsmanager.listener;

import okhttp3.Response;
import okio.ByteString;

public interface WsStatusListener {
    void onOpen(Response response);

    void onMessage(String text);

    void onMessage(ByteString bytes);

    /** A new connection is about to be tried after the last one failed or was closed by the server. */
    void onReconnect();

    void onClosing(int code, String reason);

    void onClosed(int code, String reason);

    void onFailure(Throwable t, Response response);
}
