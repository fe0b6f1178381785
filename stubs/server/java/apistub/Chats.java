package apistub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat: the chat quota, history, customer service and red envelopes (endpoints of the API server stand-in).
 */
class Chats {

    /** new chats a day: plain, verified, and VIP men or goddesses */
    static final int FREE_CHATS = 3;
    static final int VERIFIED_CHATS = 10;
    static final int PREMIUM_CHATS = 30;
    /** the most coins one red envelope holds (RedEnvelopesActivity caps the amount at 200) */
    static final int MAX_RED_ENVELOPE = 200;
    static final int HISTORY_PAGE = 10;

    static void register(ApiServer server) {
        Store store = server.store;

        // ConsiderableVipBean: may user_id start a chat with to_user today? Nothing is counted here
        server.on("/apis/index.php/home/user/viptalk", (form, session) -> chatQuota(store, form, false));

        // WithDynamBean: the same check, and the chat is counted (data: the new chats left today)
        server.on("/apis/index.php/home/user/Inctalk", (form, session) -> chatQuota(store, form, true));

        // ChatWindowBean: a page of the messages between userid and touserid held on the server, newest first
        server.on("/apis/index.php/home/Privatechat/getMsgList", (form, session) -> {
            String me = form.get("userid");
            String other = form.get("touserid");
            List<Store.ChatLine> lines = new ArrayList<>();
            for (Store.ChatLine line : store.chatLines) {
                if (line.from.equals(me) && line.to.equals(other) || line.from.equals(other) && line.to.equals(me)) {
                    lines.add(0, line);
                }
            }
            int page = parse(form.get("page"));
            List<Map<String, Object>> result = new ArrayList<>();
            for (int i = page * HISTORY_PAGE; i >= 0 && i < lines.size() && i < (page + 1) * HISTORY_PAGE; i++) {
                Store.ChatLine line = lines.get(i);
                Store.User sender = store.byId(line.from);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("self", line.from.equals(me) ? 1 : 0);
                row.put("type", line.type);
                row.put("content", line.content);
                row.put("head_portrait", sender == null ? "" : sender.head);
                result.add(row);
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });

        // MyServiceBean: the customer service account held
        server.on("/index.php/api/member/kefu", (form, session) -> {
            for (Store.User user : store.users()) {
                if (user.service) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("id", user.id);
                    data.put("name", user.name);
                    data.put("head_300", user.head);
                    Map<String, Object> answer = ApiServer.answer(200, "");
                    answer.put("data", data);
                    return answer;
                }
            }
            return ApiServer.answer(201, "暂无客服");
        });

        // SendRedEnvelopesBean: the sender's pay password and balance are checked, the coins held for the envelope
        server.on("/index.php/api/pay/redpacket", (form, session) -> {
            if (session == null || !session.id.equals(form.get("userId"))) {
                return ApiServer.answer(201, "请先登录");
            }
            Store.User to = store.byId(form.get("toUserId"));
            if (to == null || to == session) {
                return ApiServer.answer(201, "用户不存在");
            }
            int money = parse(form.get("money"));
            if (money < 1 || money > MAX_RED_ENVELOPE) {
                return ApiServer.answer(201, "红包金额为1到" + MAX_RED_ENVELOPE + "金币");
            }
            if (session.payPassword.isEmpty()) {
                return ApiServer.answer(403, "请设置支付密码");
            }
            if (!session.payPassword.equals(form.get("password"))) {
                return ApiServer.answer(403, "支付密码错误");
            }
            Store.RedEnvelope envelope;
            synchronized (store) {
                if (session.coins < money) {
                    return ApiServer.answer(220, "余额不足");
                }
                session.coins -= money;
                envelope = new Store.RedEnvelope();
                envelope.id = store.nextItemId();
                envelope.from = session.id;
                envelope.to = to.id;
                envelope.money = money;
                envelope.content = form.getOrDefault("content", "");
                store.redEnvelopes.add(envelope);
            }
            Map<String, Object> answer = ApiServer.answer(200, "发送成功");
            answer.put("data", Map.of("id", envelope.id));
            return answer;
        });

        // OpenRedEnvelopesBean: the receiver takes the envelope's coins, once
        server.on("/index.php/api/pay/receive", (form, session) -> {
            if (session == null || !session.id.equals(form.get("userId"))) {
                return ApiServer.answer(201, "请先登录");
            }
            synchronized (store) {
                Store.RedEnvelope envelope = store.redEnvelope(form.get("id"));
                if (envelope == null || !envelope.to.equals(session.id)) {
                    return ApiServer.answer(201, "红包不存在");
                }
                if (envelope.received) {
                    return ApiServer.answer(201, "红包已领取");
                }
                envelope.received = true;
                session.coins += envelope.money;
            }
            return ApiServer.answer(200, "领取成功");
        });

        // RedEnvelopesInfoBean: the envelope, its sender, and whether it was taken (type 1)
        server.on("/index.php/api/pay/details", (form, session) -> {
            Store.RedEnvelope envelope = store.redEnvelope(form.get("id"));
            if (envelope == null) {
                return ApiServer.answer(201, "红包不存在");
            }
            Store.User sender = store.byId(envelope.from);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_id", envelope.from);
            data.put("name", sender == null ? "" : sender.name);
            data.put("head", sender == null ? "" : sender.head);
            data.put("content", envelope.content);
            data.put("money", envelope.money + ".00");
            data.put("type", envelope.received ? 1 : 0);
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", data);
            return answer;
        });
    }

    /**
     * A user may start chats with so many others a day (one already chatted with that day is free): 3, 10 when
     * verified, 30 for a VIP man or a goddess. Past it: 204 (verify, or become VIP), 205 (become VIP or goddess),
     * 206 (no more today).
     */
    private static Map<String, Object> chatQuota(Store store, Map<String, String> form, boolean count) {
        Store.User user = store.byId(form.get("user_id"));
        Store.User to = store.byId(form.get("to_user"));
        if (user == null || to == null) {
            return ApiServer.answer(201, "用户不存在");
        }
        String today = LocalDate.now().toString();
        String key = user.id + ">" + to.id + "@" + today;
        boolean premium = "男".equals(user.sex) ? user.vip() : "1".equals(user.nvshen);
        boolean verified = "2".equals(user.is_identity_authentication);
        int limit = premium ? PREMIUM_CHATS : verified ? VERIFIED_CHATS : FREE_CHATS;
        synchronized (store) {
            int used = 0;
            for (String chat : store.chatsStarted) {
                if (chat.startsWith(user.id + ">") && chat.endsWith("@" + today)) {
                    used++;
                }
            }
            if (!store.chatsStarted.contains(key)) {
                if (used >= limit) {
                    return ApiServer.answer(premium ? 206 : verified ? 205 : 204,
                            premium ? "今日私聊次数已用完" : "今日免费私聊次数已用完");
                }
                if (count) {
                    store.chatsStarted.add(key);
                    used++;
                }
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            if (count) {
                answer.put("data", String.valueOf(limit - used));
            }
            return answer;
        }
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
