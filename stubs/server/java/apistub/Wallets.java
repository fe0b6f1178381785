package apistub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wallet endpoints of the API server stand-in: the balance and the account facts that the pay steps read. Coins
 * come only from a purchase; the stand-in never adds them by itself.
 */
class Wallets {

    /** coins a yuan of withdrawal takes (WalletBean.rate) */
    static final int RATE = 10;

    static void register(ApiServer server) {
        Store store = server.store;

        // WalletBean: data.volley is the balance
        server.on("/index.php/api/pay/userVolley", (form, session) -> {
            if (session == null) {
                return ApiServer.answer(201, "请先登录");
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", Map.of("volley", String.valueOf(session.coins), "rate", String.valueOf(RATE)));
            return answer;
        });

        // HxUserInfoBean: the user toUserId names, with the pay password state and the bound Alipay account
        server.on("/index.php/api/user/userIdInfo", (form, session) -> {
            Store.User user = store.byId(form.get("toUserId"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", Integer.parseInt(user.id));
            data.put("name", user.name);
            data.put("sex", user.sex);
            data.put("head_100", user.head);
            data.put("head_300", user.head);
            data.put("head_portrait", user.head);
            data.put("is_identity_authentication", Integer.parseInt(user.is_identity_authentication));
            data.put("paypwd", user.payPassword.isEmpty() ? "0" : "1");
            data.put("zhifuname", user.zhifuname);
            data.put("zhifucount", user.zhifucount);
            data.put("is_black", session != null && store.blocks.contains(session.id + ">" + user.id) ? 1 : 0);
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", data);
            return answer;
        });
    }
}
