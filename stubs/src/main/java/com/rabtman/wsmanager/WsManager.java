// Stand-in for WsManager (com.rabtman.wsmanager, not served): keeps one OkHttp web socket (okhttp3.WebSocket) to
// wsUrl open and passes its events on to a WsStatusListener. With needReconnect, a connection that fails or that
// the server closes is tried again after a growing pause (1 s, 2 s, 4 s ... up to 30 s) until stopConnect().
// Events of a socket that has since been stopped or replaced are dropped.
package com.rabtman.wsmanager;

import android.content.Context;

import com.rabtman.wsmanager.listener.WsStatusListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WsManager {
    private final OkHttpClient client;
    private final String wsUrl;
    private final boolean needReconnect;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WsManager-reconnect");
        thread.setDaemon(true);
        return thread;
    });
    private WsStatusListener listener;
    private WebSocket webSocket;          // the current socket, connecting or open
    private volatile boolean connected;
    private boolean stopped = true;
    private int reconnectCount;
    private ScheduledFuture<?> pendingReconnect;

    private WsManager(Builder builder) {
        client = builder.client != null ? builder.client : new OkHttpClient();
        wsUrl = builder.wsUrl;
        needReconnect = builder.needReconnect;
    }

    public void setWsStatusListener(WsStatusListener listener) {
        this.listener = listener;
    }

    public boolean isWsConnected() {
        return connected;
    }

    public synchronized void startConnect() {
        stopped = false;
        connect();
    }

    public synchronized void stopConnect() {
        stopped = true;
        connected = false;
        if (pendingReconnect != null) pendingReconnect.cancel(false);
        WebSocket socket = webSocket;
        webSocket = null;
        if (socket != null && !socket.close(1000, "normal close")) socket.cancel();
    }

    /** Sends a text frame on the open socket; false when it is not open or the frame cannot be queued. */
    public boolean sendMessage(String message) {
        WebSocket socket;
        synchronized (this) {
            socket = webSocket;
        }
        return connected && socket != null && message != null && socket.send(message);
    }

    private synchronized void connect() {
        if (stopped || webSocket != null) return;
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), new Events());
    }

    private synchronized boolean isCurrent(WebSocket socket) {
        return socket == webSocket;
    }

    /** Drops the socket after it failed or closed; with needReconnect, tries again later. */
    private synchronized void lost(WebSocket socket) {
        if (socket != webSocket) return;
        webSocket = null;
        connected = false;
        if (!needReconnect || stopped) return;
        long delay = Math.min(1000L << Math.min(reconnectCount++, 5), 30_000L);
        pendingReconnect = timer.schedule(() -> {
            if (listener != null) listener.onReconnect();
            connect();
        }, delay, TimeUnit.MILLISECONDS);
    }

    private class Events extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            if (!isCurrent(socket)) return;
            connected = true;
            reconnectCount = 0;
            if (listener != null) listener.onOpen(response);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (isCurrent(socket) && listener != null) listener.onMessage(text);
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            if (isCurrent(socket) && listener != null) listener.onMessage(bytes);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);   // answers the server's close frame
            if (isCurrent(socket) && listener != null) listener.onClosing(code, reason);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (!isCurrent(socket)) return;
            if (listener != null) listener.onClosed(code, reason);
            lost(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (!isCurrent(socket)) return;
            if (listener != null) listener.onFailure(t, response);
            lost(socket);
        }
    }

    public static class Builder {
        private OkHttpClient client;
        private boolean needReconnect = true;
        private String wsUrl;

        /**
         * The context is ignored in this stub. The library's WsManager keeps it to check that the
         * network is up before it connects or reconnects.
         */
        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
