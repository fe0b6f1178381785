package apistub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The messages tab's notices and the settings: privacy and push switches, account deletion (endpoints of the API server stand-in).
 */
class Notices {

    /** the messages tab's kinds: sysId, name, icon */
    private static final String[][] KINDS = {
            {"1", "电台广播", "/icon/sys_radio.png"},
            {"2", "查看申请", "/icon/sys_apply.png"},
            {"4", "钱包消息", "/icon/sys_wallet.png"},
            {"5", "系统消息", "/icon/sys_system.png"}};
    /** the privacy switches SettingActivity sends to ishide */
    private static final Set<String> SWITCHES = Set.of("is_hide", "is_hide_distance", "is_hide_time", "is_hide_liammai");
    /** the push group and its switches (id 2 is the app's own chat switch) */
    private static final String[][] PUSHES = {{"1", "评论和点赞"}, {"2", "私聊消息"}, {"3", "系统通知"}};

    /** The user's notices of one kind, newest first. */
    private static List<Store.Notice> of(Store store, String userId, String sysId) {
        List<Store.Notice> found = new ArrayList<>();
        for (Store.Notice notice : store.notices) {
            if (notice.userId.equals(userId) && notice.sysId.equals(sysId)) {
                found.add(notice);
            }
        }
        found.sort((a, b) -> Long.compare(b.time, a.time));
        return found;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // SystemMsgListBean: a row a kind, with its newest notice and how many are unread
        server.on("/apis/index.php/home/user/syslist", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (String[] kind : KINDS) {
                List<Store.Notice> notices = of(store, user.id, kind[0]);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", Integer.parseInt(kind[0]));
                row.put("name", kind[1]);
                row.put("content", notices.isEmpty() ? "暂无消息" : notices.get(0).content);
                row.put("time", notices.isEmpty() ? "" : time(notices.get(0).time));
                row.put("imgUrl", kind[2]);
                row.put("num", notices.stream().filter(notice -> !notice.read).count());
                data.add(row);
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", data);
            return answer;
        });

        // SystemMsgBean (sysId 4 wallet, 5 system): a page of the user's notices, which are read from then on
        server.on("/index.php/api/System/sysDymanic", (form, session) -> {
            String sysId = form.get("sysId");
            if (!"4".equals(sysId) && !"5".equals(sysId)) {
                return null;
            }
            Store.User user = store.byId(form.get("userId"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            int page = Integer.parseInt(form.getOrDefault("page", "0"));
            int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
            List<Store.Notice> notices = of(store, user.id, sysId);
            List<Map<String, Object>> data = new ArrayList<>();
            for (Store.Notice notice : notices.subList(Math.min(page * size, notices.size()),
                    Math.min((page + 1) * size, notices.size()))) {
                notice.read = true;
                data.add(Map.of("type", notice.type, "content", notice.content, "addtime", time(notice.time),
                        "copy", notice.copy));
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", data);
            return answer;
        });

        // SettingBean: the privacy switches, "1" on
        server.on("/apis/index.php/home/user/userinfo", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", Map.of("is_hide", user.is_hide, "is_hide_distance", user.is_hide_distance,
                    "is_hide_time", user.is_hide_time, "is_hide_liammai", user.is_hide_liammai));
            return answer;
        });

        // WithDynamBean: sets one privacy switch (name) to status "1" or "0"
        server.on("/apis/index.php/home/user/ishide", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            String name = form.get("name");
            String status = "1".equals(form.get("status")) ? "1" : "0";
            if (user == null || !SWITCHES.contains(name)) {
                return ApiServer.answer(201, "参数错误");
            }
            switch (name) {
                case "is_hide":
                    user.is_hide = status;
                    break;
                case "is_hide_distance":
                    user.is_hide_distance = status;
                    break;
                case "is_hide_time":
                    user.is_hide_time = status;
                    break;
                default:
                    user.is_hide_liammai = status;
            }
            return ApiServer.answer(200, "保存成功");
        });

        // PushSettingListBean: one group (the master switch) with its switches, enable 1 on
        server.on("/index.php/api/personal/pushListshx", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            List<Map<String, Object>> child = new ArrayList<>();
            for (String[] push : PUSHES) {
                child.add(Map.of("id", Integer.parseInt(push[0]), "title", push[1],
                        "enable", user.pushOff.contains(push[0]) ? 0 : 1));
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", 1);
            group.put("title", "新消息通知");
            group.put("enable", user.pushOn ? 1 : 0);
            group.put("child", child);
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", List.of(group));
            return answer;
        });

        // PushSettingBean: without id the master switch (tid "0" on, "1" off), else switch id to status ("1" on)
        server.on("/index.php/api/personal/pushSethx", (form, session) -> {
            Store.User user = store.byId(form.get("userId"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            String id = form.get("id");
            if (id == null) {
                user.pushOn = "0".equals(form.get("tid"));
            } else if ("1".equals(form.get("status"))) {
                user.pushOff.remove(id);
            } else {
                user.pushOff.add(id);
            }
            return ApiServer.answer(200, "设置成功");
        });

        // WithDynamBean: with the right password the account is pending deletion (login answers 305 until iscancel)
        server.on("/index.php/api/user/iscancellation", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            if (!user.password.equals(form.get("password"))) {
                return ApiServer.answer(202, "密码错误");
            }
            user.pendingDeletion = true;
            return ApiServer.answer(200, "注销成功");
        });
    }
}
