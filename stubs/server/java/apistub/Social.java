package apistub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home list, search, follows, blocks, other users' profiles, remarks and reports (endpoints of the API server stand-in).
 */
class Social {

    /** profiles a user without VIP may open a day (toUserInfo answers 204 past it) */
    static final int FREE_VIEWS_A_DAY = 10;

    /** the reasons a report can give (report_selected), by id */
    static final String[][] REPORT_REASONS = {
            {"1", "色情低俗"}, {"2", "骚扰谩骂"}, {"3", "广告营销"}, {"4", "欺诈骗钱"}, {"5", "虚假资料"}, {"6", "其他"}};

    static void register(ApiServer server) {
        Store store = server.store;

        // HomeUserListBean: the users the keys pick (sex, online, city, vip, nvshen, is_identity_authentication),
        // ordered by the page's choice (hot: nearest first, is_recommend: verified and goddesses first, new: newest
        // first), a page of pagesize from page 0; never the asker, users either of the two blocked, hidden users
        server.on("/apis/around_people_list.php", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("user_id"));
            if (viewer == null) {
                return ApiServer.answer(201, "请先登录");
            }
            String city = form.getOrDefault("city", "");
            if (city.equals("常驻城市")) {
                city = viewer.offten_city.isEmpty() ? viewer.city : viewer.offten_city;
            }
            List<Store.User> users = new ArrayList<>();
            for (Store.User user : store.users()) {
                if (!listed(store, viewer, user)
                        || !form.getOrDefault("sex", "").isEmpty() && !form.get("sex").equals(user.sex)
                        || "1".equals(form.get("online")) && !store.isOnline(user.id)
                        || !city.isEmpty() && !city.equals(user.city)
                        || "1".equals(form.get("vip")) && !user.vip()
                        || "1".equals(form.get("nvshen")) && !"1".equals(user.nvshen)
                        || "1".equals(form.get("is_identity_authentication"))
                        && !"2".equals(user.is_identity_authentication)) {
                    continue;
                }
                users.add(user);
            }
            Comparator<Store.User> order = Comparator.comparing(user -> 0);
            if ("1".equals(form.get("is_recommend"))) {
                order = order.thenComparing(user -> !"1".equals(user.nvshen))
                        .thenComparing(user -> !"2".equals(user.is_identity_authentication))
                        .thenComparing(user -> !store.isOnline(user.id));
            }
            if ("1".equals(form.get("hot"))) {
                order = order.thenComparingDouble(user -> distance(user, form));
            }
            if ("1".equals(form.get("new"))) {
                order = order.thenComparing(user -> -Long.parseLong(user.id));
            }
            users.sort(order);
            List<Map<String, Object>> result = new ArrayList<>();
            for (Store.User user : page(users, form.get("page"), form.get("pagesize"))) {
                result.add(row(store, viewer, user, form));
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });

        // SearchBean: the users whose name or the asker's remark name holds the text, with is_black ("1" the asker
        // blocked them, "2" they blocked the asker, "3" both), a page of pagesize from page 0
        server.on("/apis/search_user_by_name.php", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("user_id"));
            if (viewer == null) {
                return ApiServer.answer(201, "请先登录");
            }
            String name = form.getOrDefault("name", "").trim();
            List<Store.User> users = new ArrayList<>();
            for (Store.User user : store.users()) {
                if (!name.isEmpty() && !user.id.equals(viewer.id) && !user.pendingDeletion && !user.service
                        && !"1".equals(user.is_hide)
                        && (user.name.contains(name) || remark(store, viewer, user)[0].contains(name))) {
                    users.add(user);
                }
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (Store.User user : page(users, form.get("page"), form.get("pagesize"))) {
                Map<String, Object> row = row(store, viewer, user, form);
                row.put("is_black", isBlack(store, viewer, user));
                result.add(row);
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });

        // WithDynamBean: follows and unfollows
        server.on("/apis/attention_user.php", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("user_id"));
            Store.User user = store.byId(form.get("to_user"));
            if (viewer == null || user == null || user == viewer) {
                return ApiServer.answer(201, "用户不存在");
            }
            if (store.blocked(viewer.id, user.id)) {
                return ApiServer.answer(201, "你已将对方拉黑或对方已将你拉黑");
            }
            store.follows.add(viewer.id + ">" + user.id);
            return ApiServer.answer(200, "关注成功");
        });
        server.on("/apis/cancel_attention.php", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("user_id"));
            if (viewer == null || store.byId(form.get("to_user")) == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            store.follows.remove(viewer.id + ">" + form.get("to_user"));
            return ApiServer.answer(200, "取消关注成功");
        });

        // WithDynamBean: blocks (both stop following each other) and unblocks
        server.on("/index.php/api/Black/addblacklist", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("userId"));
            Store.User user = store.byId(form.get("toUserId"));
            if (viewer == null || user == null || user == viewer) {
                return ApiServer.answer(201, "用户不存在");
            }
            store.blocks.add(viewer.id + ">" + user.id);
            store.follows.remove(viewer.id + ">" + user.id);
            store.follows.remove(user.id + ">" + viewer.id);
            return ApiServer.answer(200, "拉黑成功");
        });
        server.on("/index.php/api/Black/removeblacklist", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("userId"));
            if (viewer == null || !store.blocks.remove(viewer.id + ">" + form.get("toUserId"))) {
                return ApiServer.answer(201, "对方不在黑名单中");
            }
            return ApiServer.answer(200, "已取消拉黑");
        });

        // BlacklistBean: the users the asker blocked, a page of pageSize from page 0
        server.on("/index.php/api/Black/myblacklist", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("userId"));
            if (viewer == null) {
                return ApiServer.answer(201, "请先登录");
            }
            List<Store.User> users = new ArrayList<>();
            for (Store.User user : store.users()) {
                if (store.blocks.contains(viewer.id + ">" + user.id)) {
                    users.add(user);
                }
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Store.User user : page(users, form.get("page"), form.get("pageSize"))) {
                data.add(Map.of("user_id", user.id, "user_name", user.name, "user_head", user.head));
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", data);
            return answer;
        });

        // MyfavoriteBean: the users the asker follows
        server.on("/apis/index.php/home/dymanic/myattention", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("user_id"));
            if (viewer == null) {
                return ApiServer.answer(201, "请先登录");
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (Store.User user : store.users()) {
                if (store.follows(viewer.id, user.id)) {
                    result.add(row(store, viewer, user, form));
                }
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("paging", Map.of("page", 0, "pagesize", result.size()));
            answer.put("result", result);
            return answer;
        });

        // VipinfoBean: 200 when this view counts against the asker's daily quota (no VIP, not yet seen today, views
        // left), so that Inclian counts it; otherwise 201 and the profile is asked for directly
        server.on("/apis/index.php/home/user/vipinfo", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("user_id"));
            if (viewer == null || form.get("to_user") == null || store.byId(form.get("to_user")) == null) {
                return null;
            }
            if (viewer.vip()) {
                return ApiServer.answer(201, "会员不限查看次数");
            }
            if (store.views.contains(today() + " " + viewer.id + ">" + form.get("to_user"))) {
                return ApiServer.answer(201, "今日已查看过");
            }
            if (viewsToday(store, viewer) >= FREE_VIEWS_A_DAY) {
                return ApiServer.answer(204, "今日查看次数已用完");
            }
            return ApiServer.answer(200, "今日还可查看" + (FREE_VIEWS_A_DAY - viewsToday(store, viewer)) + "次");
        });
        // WithDynamBean: counts the view
        server.on("/apis/index.php/home/user/Inclian", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("user_id"));
            if (viewer == null || store.byId(form.get("to_user")) == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            if (!viewer.vip() && viewsToday(store, viewer) >= FREE_VIEWS_A_DAY) {
                return ApiServer.answer(204, "今日查看次数已用完");
            }
            store.views.add(today() + " " + viewer.id + ">" + form.get("to_user"));
            return ApiServer.answer(200, "");
        });

        // HomepageBean: user_id's profile as the asker (to_user) sees it; 204 past the daily view quota. Without
        // to_user this is the asker's own profile (another area's).
        server.on("/index.php/api/user/toUserInfo", (form, session) -> {
            if (form.get("to_user") == null) {
                return null;
            }
            Store.User viewer = viewer(store, session, form.get("to_user"));
            Store.User user = store.byId(form.get("user_id"));
            if (viewer == null || user == null || user.pendingDeletion) {
                return ApiServer.answer(201, "该用户不存在");
            }
            if (user != viewer && !viewer.vip() && !store.views.contains(today() + " " + viewer.id + ">" + user.id)
                    && viewsToday(store, viewer) >= FREE_VIEWS_A_DAY) {
                return ApiServer.answer(204, "今日查看次数已用完，开通会员不限次数");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", user.id);
            result.put("name", user.name);
            result.put("sex", user.sex);
            result.put("age", user.age);
            result.put("head_portrait", user.head);
            result.put("bzname", remark(store, viewer, user)[0]);
            result.put("city", user.city);
            result.put("offten_city", user.offten_city);
            result.put("distance", distanceText(user, form));
            result.put("occupation", user.occupation);
            result.put("self_slogan", user.self_slogan);
            result.put("stature", user.stature);
            result.put("weight", user.weight);
            result.put("dy_program", user.dy_program);
            result.put("dy_conditions", user.dy_conditions);
            result.put("photo_price", user.photo_price);
            result.put("img_auth", user.img_auth);
            // the asker's view request to this profile: "0" pending, "1" allowed, "2" refused, "" none
            Store.ViewRequest request = store.viewRequest(user.id, viewer.id);
            result.put("imgRequestState", request == null ? "" : String.valueOf(request.state));
            result.put("is_black", isBlack(store, viewer, user));
            result.put("is_hide_distance", user.is_hide_distance);
            result.put("is_hide_time", user.is_hide_time);
            result.put("is_identity_authentication", user.is_identity_authentication);
            result.put("last_login_datetime", lastSeen(store, user));
            result.put("nvshen", user.nvshen);
            result.put("is_vip", user.vip() ? 1 : 0);
            result.put("love", store.follows(viewer.id, user.id) ? 1 : 0);
            result.put("state", store.albumState(user.id, viewer.id));
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });

        // NoteBean / WithDynamBean: the remark the asker gave another user
        server.on("/apis/index.php/home/user/remarksinfo", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("user_id"));
            Store.User user = store.byId(form.get("to_user_id"));
            if (viewer == null || user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            String[] remark = remark(store, viewer, user);
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", Map.of("bzname", remark[0], "describe", remark[1]));
            return answer;
        });
        server.on("/apis/index.php/home/user/addremarks", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("user_id"));
            Store.User user = store.byId(form.get("to_user_id"));
            if (viewer == null || user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            store.remarks.put(viewer.id + ">" + user.id,
                    new String[]{form.getOrDefault("bzname", ""), form.getOrDefault("describe", "")});
            return ApiServer.answer(200, "备注成功");
        });

        // ReportlistBean: the reasons; WithDynamBean: a report, stored
        server.on("/apis/report_selected.php", (form, session) -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (String[] reason : REPORT_REASONS) {
                result.add(Map.of("id", reason[0], "value", reason[1]));
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });
        server.on("/apis/report_user.php", (form, session) -> {
            Store.User viewer = viewer(store, session, form.get("user_id"));
            if (viewer == null || store.byId(form.get("report_user")) == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            boolean known = false;
            for (String[] reason : REPORT_REASONS) {
                known |= reason[0].equals(form.get("report_selected_id"));
            }
            if (!known) {
                return ApiServer.answer(201, "请选择举报原因");
            }
            store.reports.add(Map.copyOf(form));
            return ApiServer.answer(200, "举报成功");
        });
    }

    /** The asker: the session's user, or without a token the user the form names. */
    private static Store.User viewer(Store store, Store.User session, String userId) {
        return session != null ? session : userId == null ? null : store.byId(userId);
    }

    /** Whether the user shows in the asker's lists: not the asker, leaving, a service account, hidden or blocked. */
    private static boolean listed(Store store, Store.User viewer, Store.User user) {
        return !user.id.equals(viewer.id) && !user.pendingDeletion && !user.service && !"1".equals(user.is_hide)
                && !store.blocked(viewer.id, user.id);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static long viewsToday(Store store, Store.User viewer) {
        String prefix = today() + " " + viewer.id + ">";
        return store.views.stream().filter(view -> view.startsWith(prefix)).count();
    }

    private static String isBlack(Store store, Store.User viewer, Store.User user) {
        boolean mine = store.blocks.contains(viewer.id + ">" + user.id);
        boolean theirs = store.blocks.contains(user.id + ">" + viewer.id);
        return mine && theirs ? "3" : mine ? "1" : theirs ? "2" : "0";
    }

    private static String[] remark(Store store, Store.User viewer, Store.User user) {
        return store.remarks.getOrDefault(viewer.id + ">" + user.id, new String[]{"", ""});
    }

    private static <T> List<T> page(List<T> all, String page, String size) {
        int count = size == null || size.isEmpty() ? 20 : Integer.parseInt(size);
        int from = (page == null || page.isEmpty() ? 0 : Integer.parseInt(page)) * count;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + count));
    }

    /** A user as the list beans (HomeUserListBean, SearchBean, MyfavoriteBean) hold one. */
    private static Map<String, Object> row(Store store, Store.User viewer, Store.User user, Map<String, String> form) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.id);
        row.put("user_name", user.name);
        row.put("user_head", user.head);
        row.put("user_sex", user.sex);
        row.put("user_age", user.age);
        row.put("city", user.city);
        row.put("offten_city", user.offten_city);
        row.put("occupation", user.occupation);
        row.put("constellation", user.constellation);
        row.put("user_distance", distanceText(user, form));
        row.put("imgcount", String.valueOf(store.photos.stream().filter(photo -> user.id.equals(photo.userId)).count()));
        row.put("img_auth", user.img_auth);
        row.put("is_vip", user.vip() ? 1 : 0);
        row.put("is_identity_authentication", user.is_identity_authentication);
        row.put("nvshen", user.nvshen);
        row.put("is_online", store.isOnline(user.id) ? "1" : "0");
        row.put("last_login_datetime", lastSeen(store, user));
        row.put("love", store.follows(viewer.id, user.id) ? 1 : 0);
        row.put("is_hide", user.is_hide);
        row.put("is_hide_distance", user.is_hide_distance);
        row.put("is_hide_time", user.is_hide_time);
        row.put("bzname", remark(store, viewer, user)[0]);
        return row;
    }

    /** "在线", or how long ago the user was last seen. */
    private static String lastSeen(Store store, Store.User user) {
        if (store.isOnline(user.id)) {
            return "在线";
        }
        if (user.lastLogin == 0) {
            return "";
        }
        long minutes = (System.currentTimeMillis() - user.lastLogin) / 60000;
        if (minutes < 60) {
            return Math.max(1, minutes) + "分钟前";
        }
        if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        }
        if (minutes < 60 * 24 * 30) {
            return minutes / 60 / 24 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(user.lastLogin));
    }

    /** Kilometres from the asker's position (the form's longitude and latitude) to the user's; MAX_VALUE if unknown. */
    private static double distance(Store.User user, Map<String, String> form) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(form.get("latitude")));
            double lon1 = Math.toRadians(Double.parseDouble(form.get("longitude")));
            double lat2 = Math.toRadians(Double.parseDouble(user.latitude));
            double lon2 = Math.toRadians(Double.parseDouble(user.longitude));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return 6371 * 2 * Math.asin(Math.sqrt(a));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    private static String distanceText(Store.User user, Map<String, String> form) {
        double km = distance(user, form);
        return km == Double.MAX_VALUE ? "" : String.format("%.1fkm", km);
    }
}
