package apistub;

import com.google.gson.Gson;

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
        public String vip_end_datetime = "0";
        public String nvshen = "0";
        public String is_identity_authentication = "0";
        /** the account asked to be deleted and can still be restored (login answers 305) */
        public boolean pendingDeletion;
        /** the chat account's password */
        public String e_password = "";
        public String age = "";
        public String city = "";
        public String offten_city = "";
        public String occupation = "";
        public String constellation = "";
        public String stature = "";
        public String weight = "";
        public String self_slogan = "";
        public List<String> dy_program = new ArrayList<>();
        public List<String> dy_conditions = new ArrayList<>();
        /** album privacy: 0 open, 1 paid (photo_price), 2 on request */
        public String img_auth = "0";
        public String photo_price = "";
        /** the wallet's coins; only a purchase adds to them */
        public int coins;
        /** the pay password ("" while none is set) */
        public String payPassword = "";
        public String zhifuname = "";
        public String zhifucount = "";
        /** the invitation code this user was issued ("" while none) */
        public String inviteCode = "";
        /** a customer service account (member/kefu answers it) */
        public boolean service;
        /** shown online from the start (the seed's users who stay connected) */
        public boolean online;
        /** when the user was last seen online (ms; 0 while never) */
        public long lastLogin;
        /** where the user was last located ("" while unknown) */
        public String longitude = "";
        public String latitude = "";
        /** privacy switches (SettingActivity): hidden from the lists, distance hidden, online time hidden */
        public String is_hide = "0";
        public String is_hide_distance = "0";
        public String is_hide_time = "0";
        public String is_hide_liammai = "0";
        /** push settings: the master switch, and the ids of the push switches turned off */
        public boolean pushOn = true;
        public Set<String> pushOff = new java.util.HashSet<>();
        /** the WeChat and QQ open ids bound at registration ("" while none) */
        public String wechat = "";
        public String qq_openID = "";
        /** the account is frozen (verification answers 300) */
        public boolean frozen;
        /** the live face capture and the own photo that real-person verification holds ("" while none) */
        public String face = "";
        public String authImage = "";
        /** the goddess application's photo and video ("" while none) */
        public String goddessPhoto = "";
        public String goddessVideo = "";
        /** the invitation code given at registration (send_code; "" while none) */
        public String send_code = "";

        /** A member while vip_end_datetime ("yyyy-MM-dd ...") is today or later. */
        public boolean vip() {
            return vip_end_datetime.matches("\\d{4}-\\d{2}-\\d{2}.*")
                    && !java.time.LocalDate.parse(vip_end_datetime.substring(0, 10)).isBefore(java.time.LocalDate.now());
        }
    }

    /** A photo or video of a user's album. */
    public static class Photo {
        public String id;
        public String userId;
        public String url;
        /** "1" image, "2" video (as uploadphoto's types) */
        public String types = "1";
        /** "1" burn after reading */
        public String burn = "0";
        /** the red-packet price in coins, "0.00" for none */
        public String packet = "0.00";
        /** a video's cover picture */
        public String cover = "";
    }

    /** A post of the feed. */
    public static class Post {
        public String id;
        public String userId;
        public String content = "";
        /** the picture paths, joined by "," as uploads answers them */
        public String masterimg = "";
        public String city = "";
        public long time;
        /** "1": the author closed the post to comments */
        public String isComment = "0";
        /** "1": hidden from users of the author's sex */
        public String isHideSex = "0";
    }

    public final List<Photo> photos = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    /** who follows whom and who blocked whom, as "from>to" */
    public final Set<String> follows = ConcurrentHashMap.newKeySet();
    public final Set<String> blocks = ConcurrentHashMap.newKeySet();
    /** the SMS code last sent to each phone */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** uploaded files by the path answered for them */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Set<String> online = ConcurrentHashMap.newKeySet();
    private int nextId = 1000;
    private int nextItemId = 1;

    /** An order the server issued for a payment by Alipay or WeChat: a top-up or a VIP package. */
    public static class Order {
        public String id;
        public String userId;
        /** the VIP package bought (vipBuy), or null for a top-up (recharge) */
        public String vipPackage;
        /** the amount the payment step asked for (yuan), once it is known */
        public String amount;
        public boolean paid;
    }

    /** Forgets everything held. */
    public synchronized void reset() {
        users.clear();
        sessions.clear();
        online.clear();
        photos.clear();
        posts.clear();
        follows.clear();
        blocks.clear();
        smsCodes.clear();
        uploads.clear();
        banners.clear();
        comments.clear();
        likes.clear();
        commentCounts.clear();
        chatLines.clear();
        redEnvelopes.clear();
        chatsStarted.clear();
        notices.clear();
        remarks.clear();
        views.clear();
        reports.clear();
        feedback.clear();
        profileChanges.clear();
        orders.clear();
        onlineDays.clear();
        unlocks.clear();
        burned.clear();
        paidPhotos.clear();
        freeUnlocks.clear();
        viewRequests.clear();
    }

    /** The seed file's shape. */
    private static class Seed {
        List<User> users = new ArrayList<>();
        List<Photo> photos = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
    }

    public synchronized void load(Path file) throws IOException {
        Seed seed = new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), Seed.class);
        for (User user : seed.users) {
            add(user);
            setOnline(user.id, user.online);
        }
        photos.addAll(seed.photos);
        posts.addAll(seed.posts);
        banners.addAll(seed.banners);
        notices.addAll(seed.notices);
        // the pictures the seed names, held as if uploaded: each is the plain picture of its folder (pictures/head.png ...)
        List<String> named = new ArrayList<>();
        seed.users.forEach(user -> named.add(user.head));
        seed.photos.forEach(photo -> named.addAll(List.of(photo.url, photo.cover)));
        seed.posts.forEach(post -> named.addAll(List.of(post.masterimg.split(","))));
        seed.banners.forEach(banner -> named.add(banner.img));
        for (String path : named) {
            if (path == null || !path.matches("/\\w+/.+\\.(png|jpg)")) {
                continue;
            }
            Path picture = file.resolveSibling("pictures").resolve(path.split("/")[1] + ".png");
            if (Files.exists(picture)) {
                uploads.put(path, Files.readAllBytes(picture));
            }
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

    /** A new id for a held item (photo, post, comment, order ...). */
    public synchronized String nextItemId() {
        return String.valueOf(nextItemId++);
    }

    public boolean follows(String from, String to) {
        return follows.contains(from + ">" + to);
    }

    /** Whether either of the two blocked the other. */
    public boolean blocked(String one, String other) {
        return blocks.contains(one + ">" + other) || blocks.contains(other + ">" + one);
    }

    /** Whether the code is the one last sent to the phone. */
    public boolean smsMatches(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    public void setOnline(String userId, boolean isOnline) {
        if (isOnline) {
            online.add(userId);
        } else if (online.remove(userId) && byId(userId) != null) {
            byId(userId).lastLogin = System.currentTimeMillis();
            onlineDays.computeIfAbsent(userId, key -> new ConcurrentHashMap<>())
                    .merge(java.time.LocalDate.now().toString(), 1, Integer::sum);
        } else {
            online.remove(userId);
        }
    }

    public boolean isOnline(String userId) {
        return online.contains(userId);
    }

    /** A picture of the feed's banner; imginfo is the page it opens ("" for none). */
    public static class Banner {
        public String img = "";
        public String imginfo = "";
    }

    /** A comment on a post; type "1" is a reply to the comment comId. */
    public static class Comment {
        public String id;
        public String dyId;
        public String userId;
        public String toUserId;
        public String content = "";
        public String type = "0";
        public String comId = "0";
        public long time;
    }

    public final List<Banner> banners = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    /** likes of posts as "userId>dyId", with when they were given */
    public final Map<String, Long> likes = new ConcurrentHashMap<>();
    /** comments counted against the daily quota, by "userId@day" */
    public final Map<String, Integer> commentCounts = new ConcurrentHashMap<>();
    /** A chat message the server holds (Privatechat/getMsgList); type "0" text, "1" image, "3" map. */
    public static class ChatLine {
        public String from;
        public String to;
        public String type = "0";
        public String content = "";
    }

    /** A red envelope sent in chat: its coins are held until the receiver takes them. */
    public static class RedEnvelope {
        public String id;
        public String from;
        public String to;
        public int money;
        public String content = "";
        public boolean received;
    }

    public final List<ChatLine> chatLines = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<RedEnvelope> redEnvelopes = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** the chats each user started a day, as "from>to@date" */
    public final Set<String> chatsStarted = ConcurrentHashMap.newKeySet();

    public RedEnvelope redEnvelope(String id) {
        for (RedEnvelope envelope : redEnvelopes) {
            if (envelope.id.equals(id)) {
                return envelope;
            }
        }
        return null;
    }
    /** A notice for a user's messages tab: sysId 1 broadcasts, 2 view requests, 4 wallet, 5 system. */
    public static class Notice {
        public String userId;
        public String sysId = "5";
        /** SystemMsgBean's type (14 copyable, 18 VIP renewal, 20 violation) */
        public int type;
        public String content = "";
        /** the text type 14 copies */
        public String copy = "";
        public long time = System.currentTimeMillis();
        public boolean read;
    }

    public final List<Notice> notices = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A new unread notice of that kind (sysId) for the user: the messages tab counts it. */
    public void notice(String userId, String sysId, String content) {
        Notice notice = new Notice();
        notice.userId = userId;
        notice.sysId = sysId;
        notice.content = content;
        notices.add(notice);
    }

    /** The user has seen the notices of that kind. */
    public void readNotices(String userId, String sysId) {
        for (Notice notice : notices) {
            if (notice.userId.equals(userId) && notice.sysId.equals(sysId)) {
                notice.read = true;
            }
        }
    }
    /** remark name and description each user gave another, by "from>to" */
    public final Map<String, String[]> remarks = new ConcurrentHashMap<>();
    /** other users' profiles viewed, as "yyyy-MM-dd viewer>owner" (the daily view quota) */
    public final Set<String> views = ConcurrentHashMap.newKeySet();
    /** reports filed on users: the report form's fields */
    public final List<Map<String, String>> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** problem feedback sent (addQuestion): its form fields */
    public final List<Map<String, String>> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** profile changes made in a month, by "yyyy-MM userId name|introduce" */
    public final Map<String, Integer> profileChanges = new ConcurrentHashMap<>();
    /** the orders issued for payments, by order number */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** per user, how many times the app came online on each day (yyyy-MM-dd) */
    public final Map<String, Map<String, Integer>> onlineDays = new ConcurrentHashMap<>();

    /** A request to see a restricted profile (requestimg), with the applicant's photo. */
    public static class ViewRequest {
        public String id;
        /** whose profile, and who asks */
        public String ownerId;
        public String applicantId;
        public String pic;
        /** 0 pending, 1 allowed, 2 refused */
        public int state;
        /** the owner has seen the photo once (isBurnImgRequest) */
        public boolean burned;
        public long time;
    }

    /** albums unlocked (free or paid) and photos burned or paid for by a viewer, as "viewer>owner" / "viewer>photo" */
    public final Set<String> unlocks = ConcurrentHashMap.newKeySet();
    public final Set<String> burned = ConcurrentHashMap.newKeySet();
    public final Set<String> paidPhotos = ConcurrentHashMap.newKeySet();
    /** free album unlocks used, by "viewer date" */
    public final Map<String, Integer> freeUnlocks = new ConcurrentHashMap<>();
    public final List<ViewRequest> viewRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The viewer's view request to the owner's profile, the latest one, or null. */
    public ViewRequest viewRequest(String ownerId, String viewerId) {
        ViewRequest found = null;
        for (ViewRequest request : viewRequests) {
            if (request.ownerId.equals(ownerId) && request.applicantId.equals(viewerId)) {
                found = request;
            }
        }
        return found;
    }

    /**
     * What the viewer may see of the owner's album (HomepageBean.state): 1 a view request was allowed, 2 the album
     * was unlocked, 3 both, 0 neither.
     */
    public int albumState(String ownerId, String viewerId) {
        ViewRequest request = viewRequest(ownerId, viewerId);
        int state = request != null && request.state == 1 ? 1 : 0;
        return unlocks.contains(viewerId + ">" + ownerId) ? state + 2 : state;
    }

    /** Whether the viewer sees the owner's album (img_auth 0 open, 1 unlocked, 2 request allowed). */
    public boolean seesAlbum(String ownerId, String viewerId) {
        User owner = byId(ownerId);
        if (owner == null || ownerId.equals(viewerId) || "0".equals(owner.img_auth)) {
            return true;
        }
        int state = albumState(ownerId, viewerId);
        return state == 3 || "1".equals(owner.img_auth) && state == 2 || "2".equals(owner.img_auth) && state == 1;
    }

    /** How many viewers burned the user's photos (the me tab's burn count). */
    public int burnCount(String userId) {
        Set<String> viewers = new java.util.HashSet<>();
        for (Photo photo : photos) {
            for (String record : burned) {
                if (photo.userId.equals(userId) && record.endsWith(">" + photo.id)) {
                    viewers.add(record.substring(0, record.indexOf('>')));
                }
            }
        }
        return viewers.size();
    }
}
