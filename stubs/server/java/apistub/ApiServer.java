package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's API server (http://api.example) and its push web socket, which cannot be had here.
 * It listens on 127.0.0.1 (MockWebServer) and computes each answer from the request and what {@link Store}
 * holds, in the shape of the bean the app parses: {"code":200,"msg":..., <the bean's fields>}.
 * A request carrying a token that no session knows is answered with code 333 (the app's token error).
 */
public class ApiServer {

    /**
     * One endpoint: the form fields and the session's user (null without a token) give the answer. Where several
     * share a path (one per area), the first that answers non-null wins. A multipart request's file parts are
     * stored (Store.uploads) and stand in the form as the paths answered for them, joined by ",".
     */
    interface Endpoint {
        Map<String, Object> answer(Map<String, String> form, Store.User session);
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, List<Endpoint>> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    /** the push sockets of the users who said who they are */
    private final Map<String, WebSocket> sockets = new java.util.concurrent.ConcurrentHashMap<>();
    public final Store store = new Store();

    public ApiServer() {
        Accounts.register(this);
        Tools.register(this);
        Wallets.register(this);
        Social.register(this);
        Feed.register(this);
        // before Albums: a revoked verification is restored by the upload of one's photo that the album stores
        Profiles.register(this);
        Albums.register(this);
        Chats.register(this);
        Notices.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return ApiServer.this.dispatch(request);
            }
        });
    }

    void on(String path, Endpoint endpoint) {
        endpoints.computeIfAbsent(path, key -> new ArrayList<>()).add(endpoint);
    }

    /** Starts on 127.0.0.1 and points the app's settings at it (HttpClient, MyWsManager, the WeChat Pay stand-in). */
    public ApiServer start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("pfu.api.url", url());
        System.setProperty("pfu.ws.url", "ws://127.0.0.1:" + server.getPort() + "/");
        // the notify address a merchant gives WeChat Pay, which the WeChat Pay stand-in calls when an order is paid
        System.setProperty("pfu.wxpay.notify.url", url() + "/apis/weixin/example/notify.php");
        return this;
    }

    public ApiServer seed(Path file) throws IOException {
        if (Files.exists(file)) {
            store.load(file);
        }
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** Pushes a text message to the user's open push socket; false when the user has none. */
    public boolean push(String userId, String text) {
        WebSocket socket = sockets.get(userId);
        System.out.println("[WS] push to " + userId + ": " + text + (socket == null ? " (not connected)" : ""));
        return socket != null && socket.send(text);
    }

    /** How many requests reached the server so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new Presence());
        }
        Store.User session = null;
        String token = request.getHeader("token");
        if (token != null) {
            session = store.session(token);
            if (session == null) {
                return json(answer(333, "登录已失效，请重新登录"));
            }
        }
        byte[] file = "GET".equals(request.getMethod()) ? store.uploads.get(request.getRequestUrl().encodedPath()) : null;
        if (file != null) {
            // an uploaded file, as the app's media hosts give it back
            return new MockResponse().setBody(new okio.Buffer().write(file));
        }
        Map<String, String> form = form(request);
        for (Endpoint endpoint : endpoints.getOrDefault(request.getRequestUrl().encodedPath(), List.of())) {
            Map<String, Object> answer = endpoint.answer(form, session);
            if (answer != null) {
                return json(answer);
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse json(Map<String, Object> answer) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(gson.toJson(answer));
    }

    private Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new HashMap<>();
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(request.getBody().readByteArray(), type.substring(type.indexOf("boundary=") + 9), form);
            return form;
        }
        String body = request.getBody().readUtf8();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The parts of a multipart/form-data body: text parts as fields, file parts stored as uploads. */
    private void multipart(byte[] body, String boundary, Map<String, String> form) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", start);
            String headers = text.substring(start, headersEnd);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            String value;
            if (fileName == null) {
                value = new String(content, StandardCharsets.UTF_8);
            } else {
                value = "/uploads/" + store.nextItemId() + fileName.substring(Math.max(0, fileName.lastIndexOf('.')));
                store.uploads.put(value, content);
            }
            form.merge(name, value, (old, added) -> old + "," + added);
            at = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The push socket: the app says who it is ({"userid":..,"is_online":1}) when it connects. */
    private class Presence extends WebSocketListener {
        private String userId;

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = gson.fromJson(text, JsonObject.class);
            if (message.has("userid")) {
                userId = message.get("userid").getAsString();
                boolean online = message.has("is_online") && message.get("is_online").getAsInt() == 1;
                store.setOnline(userId, online);
                if (online) {
                    sockets.put(userId, webSocket);
                }
                System.out.println("[WS] " + (userId.isEmpty() ? "a signed-out app" : userId) + (online ? " online" : " offline"));
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (userId != null && sockets.remove(userId, webSocket)) {
                store.setOnline(userId, false);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onClosed(webSocket, 0, "");
        }
    }
}
