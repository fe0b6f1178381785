package apistub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the API server stand-in holds in memory: users, their sessions and who is online.
 * Loaded from an optional seed file (stubs/server/seed.json); tests add their own users.
 */
public class Store {

    /** One account, with the profile fields the app's beans read. */
    public static class User {
        public String id;
        public String phone;
        public String password;
        public String name = "";
        public String sex = "";
        public String head = "";
        public String vip_end_datetime = "";
        public String nvshen = "0";
        public String is_identity_authentication = "0";
        /** the account asked to be deleted and can still be restored (login answers 305) */
        public boolean pendingDeletion;
        /** the chat account's password */
        public String e_password = "";
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Set<String> online = ConcurrentHashMap.newKeySet();
    private int nextId = 1000;

    /** Forgets everything held. */
    public synchronized void reset() {
        users.clear();
        sessions.clear();
        online.clear();
    }

    public synchronized void load(Path seed) throws IOException {
        List<User> list = new Gson().fromJson(Files.readString(seed, StandardCharsets.UTF_8),
                new TypeToken<List<User>>() { }.getType());
        for (User user : list) {
            add(user);
        }
    }

    public synchronized User add(User user) {
        if (user.id == null) {
            user.id = String.valueOf(nextId++);
        }
        users.put(user.id, user);
        return user;
    }

    public synchronized User byPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byId(String id) {
        return users.get(id);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** A new session for the user; an earlier one stays valid until expired. */
    public synchronized String newSession(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.id);
        return token;
    }

    /** The user a token belongs to, or null when it is unknown or expired. */
    public synchronized User session(String token) {
        String id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized void expireSessions() {
        sessions.clear();
    }

    public void setOnline(String userId, boolean isOnline) {
        if (isOnline) {
            online.add(userId);
        } else {
            online.remove(userId);
        }
    }

    public boolean isOnline(String userId) {
        return online.contains(userId);
    }
}
