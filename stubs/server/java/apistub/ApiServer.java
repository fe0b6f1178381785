package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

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

    /** One endpoint: the form fields and the session's user (null without a token) give the answer. */
    interface Endpoint {
        Map<String, Object> answer(Map<String, String> form, Store.User session);
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    public final Store store = new Store();

    public ApiServer() {
        Accounts.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return ApiServer.this.dispatch(request);
            }
        });
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts on 127.0.0.1 and points the app's settings at it (HttpClient, MyWsManager). */
    public ApiServer start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("pfu.api.url", url());
        System.setProperty("pfu.ws.url", "ws://127.0.0.1:" + server.getPort() + "/");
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
        Endpoint endpoint = endpoints.get(request.getRequestUrl().encodedPath());
        if (endpoint == null) {
            return new MockResponse().setResponseCode(404);
        }
        return json(endpoint.answer(form(request), session));
    }

    private MockResponse json(Map<String, Object> answer) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(gson.toJson(answer));
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new HashMap<>();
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

    /** The push socket: the app says who it is ({"userid":..,"is_online":1}) when it connects. */
    private class Presence extends WebSocketListener {
        private String userId;

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = gson.fromJson(text, JsonObject.class);
            if (message.has("userid")) {
                userId = message.get("userid").getAsString();
                store.setOnline(userId, message.has("is_online") && message.get("is_online").getAsInt() == 1);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (userId != null) {
                store.setOnline(userId, false);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onClosed(webSocket, 0, "");
        }
    }
}
