package apistub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wallet endpoints of the API server stand-in: the balance and the account facts that the pay steps read, top-up
 * and VIP orders, withdrawal, the Alipay account, the pay password, invitation codes, rewards and the share link.
 * Coins and VIP come only from a purchase: a top-up or VIP order is credited when the payment service (the Alipay
 * or WeChat Pay stand-in) notifies this server that the order it issued was paid; the stand-in never adds them by
 * itself.
 */
class Wallets {

    /** coins a yuan of withdrawal takes (WalletBean.rate); a top-up package gives as many coins a yuan */
    static final int RATE = 20;

    /** the top-up packages (RechargeListBean): id and price in yuan */
    static final String[][] TOP_UPS = {{"1", "6"}, {"2", "30"}, {"3", "68"}, {"4", "128"}, {"5", "328"}, {"6", "648"}};

    /** the VIP packages (MemberCenterBean): id, type, vip_name, chang, price (yuan), vip_price (coins), hot, days */
    static final String[][] VIPS = {
            {"1", "1", "月度会员", "1个月", "30.00", "600.00", "0", "30"},
            {"2", "2", "季度会员", "3个月", "78.00", "1560.00", "1", "90"},
            {"3", "3", "年度会员", "12个月", "258.00", "5160.00", "0", "365"}};

    private static final java.util.Random RANDOM = new java.util.Random();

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

        // RechargeListBean: the top-up packages
        server.on("/apis/index.php/home/pay/topupcate", (form, session) -> {
            List<Map<String, String>> data = new ArrayList<>();
            for (String[] topUp : TOP_UPS) {
                data.add(Map.of("id", topUp[0], "money", topUp[1]));
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", data);
            return answer;
        });

        // OrderBean: a top-up order. The single field z is encrypted with the app's public key; no private key is
        // held here, so the order is issued to the session's user and what it buys follows from its payment step.
        server.on("/apis/index.php/home/pay/recharge", (form, session) -> {
            if (session == null) {
                return ApiServer.answer(201, "请先登录");
            }
            if (form.getOrDefault("z", "").isEmpty()) {
                return ApiServer.answer(201, "参数错误");
            }
            Map<String, Object> answer = ApiServer.answer(200, "下单成功");
            answer.put("dingdan", newOrder(store, session, null).id);
            return answer;
        });

        // WxPaymentBean: the WeChat Pay request for an order issued here (danhao) and its amount (zongjia)
        server.on("/apis/weixin/example/app.php", (form, session) -> {
            Store.Order order = payable(store, session, form.get("danhao"), form.get("zongjia"));
            if (order == null) {
                return ApiServer.answer(201, "订单不存在");
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("partnerid", "pfu");
            answer.put("prepayid", "wx" + order.id);
            answer.put("package", "Sign=WXPay");
            answer.put("noncestr", Integer.toHexString(order.id.hashCode()));
            answer.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is only a Java string hash of "wx", the order number and the amount,
            // whereas WeChat Pay's app request is signed with an MD5 or HMAC-SHA256 digest of its
            // fields and the merchant key.
            answer.put("sign", Integer.toHexString(("wx" + order.id + order.amount).hashCode()));
            return answer;
        });

        // ZfbPaymentBean: the Alipay order string for an order issued here (orderId) and its amount (price); Alipay
        // calls notify_url back when it is paid
        server.on("/index.php/api/pay/AopClient", (form, session) -> {
            Store.Order order = payable(store, session, form.get("orderId"), form.get("price"));
            if (order == null) {
                return ApiServer.answer(201, "订单不存在");
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            // This order string holds only out_trade_no, total_amount, subject and notify_url,
            // unsigned, whereas an Alipay app-pay order string also carries app_id, method,
            // charset, timestamp, version, sign_type and sign, with the trade fields inside
            // biz_content.
            answer.put("data", "out_trade_no=" + order.id + "&total_amount=" + order.amount
                    + "&subject=" + encode("1".equals(form.get("type")) ? "金币充值" : "会员")
                    + "&notify_url=" + encode(server.url() + "/index.php/api/pay/notify"));
            return answer;
        });

        // Alipay's asynchronous notice that an order was paid
        server.on("/index.php/api/pay/notify", (form, session) ->
                "TRADE_SUCCESS".equals(form.get("trade_status")) && credit(store, store.orders.get(form.get("out_trade_no")))
                        ? ApiServer.answer(200, "success") : ApiServer.answer(201, "fail"));

        // WeChat Pay's notice that a prepay order (prepayid = "wx" + order number) was paid
        server.on("/apis/weixin/example/notify.php", (form, session) -> {
            String prepayId = form.getOrDefault("prepayid", "");
            Store.Order order = prepayId.startsWith("wx") ? store.orders.get(prepayId.substring(2)) : null;
            return "SUCCESS".equals(form.get("result_code")) && credit(store, order)
                    ? ApiServer.answer(200, "SUCCESS") : ApiServer.answer(201, "FAIL");
        });

        // WithdrawalBean: coins to the bound Alipay account, checked against the pay password and the balance
        server.on("/index.php/api/user/tiXian", (form, session) -> {
            if (session == null) {
                return ApiServer.answer(201, "请先登录");
            }
            Map<String, Object> refused = payPasswordRefused(session, form.get("password"));
            if (refused != null) {
                return refused;
            }
            if (session.zhifucount.isEmpty() || session.zhifuname.isEmpty()) {
                return ApiServer.answer(201, "请绑定支付宝号");
            }
            int money = coins(form.get("money"));
            if (money <= 0) {
                return ApiServer.answer(201, "请输入金额");
            }
            if (money % RATE != 0) {
                return ApiServer.answer(201, "提现金币的数量必须是" + RATE + "的整数倍");
            }
            if (money > session.coins) {
                return ApiServer.answer(220, "超出余额");
            }
            session.coins -= money;
            return ApiServer.answer(200, "提现申请已提交，" + money / RATE + "元将到账支付宝" + session.zhifucount);
        });

        // BindZfbBean
        server.on("/index.php/api/user/bangZ", (form, session) -> {
            if (session == null) {
                return ApiServer.answer(201, "请先登录");
            }
            String name = form.getOrDefault("zhifuName", "").trim();
            String count = form.getOrDefault("zhifuCount", "").trim();
            if (name.isEmpty() || count.isEmpty()) {
                return ApiServer.answer(201, "请填写支付宝姓名和账号");
            }
            session.zhifuname = name;
            session.zhifucount = count;
            return ApiServer.answer(200, "绑定成功");
        });

        // PayPasswordBean: the SMS code sent to the account's phone sets its six-digit pay password
        server.on("/index.php/api/user/setpaypw", (form, session) -> {
            Store.User user = store.byPhone(form.get("phone"));
            if (user == null || session != null && session != user) {
                return ApiServer.answer(201, "手机号有误");
            }
            if (!store.smsMatches(user.phone, form.get("code"))) {
                return ApiServer.answer(201, "验证码错误");
            }
            String password = form.getOrDefault("password", "");
            if (!password.matches("\\d{6}")) {
                return ApiServer.answer(201, "请设置六位数密码");
            }
            user.payPassword = password;
            store.smsCodes.remove(user.phone);
            return ApiServer.answer(200, "设置成功");
        });

        // MemberCenterBean: the VIP packages, no discount
        server.on("/apis/index.php/home/user/vipstyle", (form, session) -> {
            List<Map<String, String>> data = new ArrayList<>();
            for (String[] vip : VIPS) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", vip[0]);
                row.put("type", vip[1]);
                row.put("vip_name", vip[2]);
                row.put("chang", vip[3]);
                row.put("price", vip[4]);
                row.put("vip_price", vip[5]);
                row.put("discount_price", "0.00");
                row.put("vip_discount_price", "0.00");
                row.put("hot", vip[6]);
                data.add(row);
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("is_discount", 0);
            answer.put("data", data);
            return answer;
        });

        // WalletPayVipBean: leixing 0 pays the package's coins from the wallet (pay password, balance) and makes the
        // user VIP at once; 1 (Alipay) and 2 (WeChat) issue an order (data.vip_order) that is credited when paid
        server.on("/index.php/api/pay/vipBuy", (form, session) -> {
            if (session == null) {
                return ApiServer.answer(201, "请先登录");
            }
            String[] vip = vip(form.get("id"));
            if (vip == null) {
                return ApiServer.answer(201, "会员套餐不存在");
            }
            String payType = form.getOrDefault("leixing", "");
            Map<String, Object> answer;
            if (payType.equals("0")) {
                Map<String, Object> refused = payPasswordRefused(session, form.get("password"));
                if (refused != null) {
                    return refused;
                }
                int price = coins(vip[5]);
                if (price > session.coins) {
                    return ApiServer.answer(220, "账户余额不足");
                }
                session.coins -= price;
                extendVip(session, vip);
                answer = ApiServer.answer(200, "购买成功");
                answer.put("data", Map.of("vip_order", ""));
            } else if (payType.equals("1") || payType.equals("2")) {
                answer = ApiServer.answer(200, "下单成功");
                answer.put("data", Map.of("vip_order", newOrder(store, session, vip[0]).id));
            } else {
                return ApiServer.answer(201, "支付方式有误");
            }
            return answer;
        });

        // WithDynamBean: the invitation code, issued on the first request; 202 carries it (the app shows it to copy)
        server.on("/index.php/api/User/code", (form, session) -> {
            if (session == null) {
                return ApiServer.answer(201, "请先登录");
            }
            if (session.inviteCode.isEmpty()) {
                session.inviteCode = inviteCode(store);
            }
            return ApiServer.answer(202, session.inviteCode);
        });

        // ShareDataBean: the invitation link with this user's code
        server.on("/index.php/api/user/packetUrl", (form, session) -> {
            if (session == null) {
                return ApiServer.answer(201, "请先登录");
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", Map.of("url", server.url() + "/share/register?code="
                            + (session.inviteCode.isEmpty() ? session.id : session.inviteCode),
                    "title", session.name + "邀请你加入", "content", "注册时填写邀请码 " + session.inviteCode));
            return answer;
        });

        // PromotionBean: the code, the users registered with it, the days online and the rewards (none: rewards
        // would be coins, which come only from a purchase)
        server.on("/index.php/api/Extension/promotionInfo", (form, session) -> {
            if (session == null) {
                return ApiServer.answer(201, "请先登录");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("code", session.inviteCode);
            result.put("user_num", String.valueOf(invitees(store, session).size()));
            result.put("online_date", String.valueOf(store.onlineDays.getOrDefault(session.id, Map.of()).size()));
            result.put("is_reach", String.valueOf(store.onlineDays.getOrDefault(session.id, Map.of()).size()));
            result.put("shouyi", "0");
            result.put("lj_shouyi", "0");
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });

        // yqrListBean: the users registered with this user's code
        server.on("/index.php/api/Extension/yqrList", (form, session) -> {
            if (session == null) {
                return ApiServer.answer(201, "请先登录");
            }
            List<Map<String, String>> data = new ArrayList<>();
            for (Store.User invitee : invitees(store, session)) {
                data.add(Map.of("name", invitee.name, "state", "已注册", "shouyi", "0"));
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", data);
            return answer;
        });

        // RewardRulesBean: the rules the rules dialog stands for
        server.on("/index.php/api/Extension/rewardRules", (form, session) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("one", "1");
            result.put("shouyi_1", "0");
            result.put("shouyi_2", "0");
            result.put("shouyi_3", "0");
            result.put("txdate", "7");
            result.put("dymanic_date", "7");
            result.put("txmoney", String.valueOf(RATE));
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });

        // WithDynamBean: exchanging the rewards; there are none to exchange
        server.on("/index.php/api/Extension/yqrExchange", (form, session) ->
                session == null ? ApiServer.answer(201, "请先登录") : ApiServer.answer(200, "暂无可兑换的奖励"));

        // DateListBean: the days this user was online, with the times it came online
        server.on("/index.php/api/Extension/onlineDateList", (form, session) -> {
            if (session == null) {
                return ApiServer.answer(201, "请先登录");
            }
            List<Map<String, String>> result = new ArrayList<>();
            new TreeMap<>(store.onlineDays.getOrDefault(session.id, Map.of())).descendingMap().forEach((date, times) ->
                    result.add(Map.of("date", date, "num", String.valueOf(times), "is_reach", "1")));
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });
    }

    private static Store.Order newOrder(Store store, Store.User user, String vipPackage) {
        Store.Order order = new Store.Order();
        order.id = LocalDate.now().toString().replace("-", "") + store.nextItemId();
        order.userId = user.id;
        order.vipPackage = vipPackage;
        store.orders.put(order.id, order);
        return order;
    }

    /** The unpaid order of the session's user, with the amount its payment step asks for; null if there is none. */
    private static Store.Order payable(Store store, Store.User session, String id, String amount) {
        Store.Order order = id == null ? null : store.orders.get(id);
        if (order == null || order.paid || session != null && !order.userId.equals(session.id) || amount == null) {
            return null;
        }
        order.amount = amount;
        return order;
    }

    /** Credits a paid order once: the VIP package it was issued for, or the top-up package its amount pays for. */
    private static boolean credit(Store store, Store.Order order) {
        if (order == null || order.paid || order.amount == null) {
            return false;
        }
        Store.User user = store.byId(order.userId);
        if (order.vipPackage != null) {
            String[] vip = vip(order.vipPackage);
            if (Double.parseDouble(order.amount) < Double.parseDouble(vip[4])) {
                return false;
            }
            extendVip(user, vip);
        } else {
            String[] topUp = null;
            for (String[] each : TOP_UPS) {
                if (Double.parseDouble(each[1]) == Double.parseDouble(order.amount)) {
                    topUp = each;
                }
            }
            if (topUp == null) {
                return false;
            }
            user.coins += Integer.parseInt(topUp[1]) * RATE;
        }
        order.paid = true;
        return true;
    }

    private static String[] vip(String id) {
        for (String[] vip : VIPS) {
            if (vip[0].equals(id)) {
                return vip;
            }
        }
        return null;
    }

    /** The VIP ends the package's days after today, or after the current end if that is later. */
    private static void extendVip(Store.User user, String[] vip) {
        LocalDate from = LocalDate.now();
        try {
            LocalDate end = LocalDate.parse(user.vip_end_datetime);
            if (end.isAfter(from)) {
                from = end;
            }
        } catch (RuntimeException e) {
            // no VIP yet
        }
        user.vip_end_datetime = from.plusDays(Integer.parseInt(vip[7])).toString();
    }

    /** 403 when no pay password is set or the one sent is not it, else null. */
    private static Map<String, Object> payPasswordRefused(Store.User user, String password) {
        if (user.payPassword.isEmpty()) {
            return ApiServer.answer(403, "请设置支付密码");
        }
        return user.payPassword.equals(password) ? null : ApiServer.answer(403, "密码输入错误");
    }

    /** A whole number of coins ("600.00" too); -1 when it is not one. */
    private static int coins(String value) {
        try {
            double coins = Double.parseDouble(value);
            return coins == Math.floor(coins) ? (int) coins : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A new six-character code that no user holds yet. */
    private static String inviteCode(Store store) {
        String code;
        do {
            code = Long.toString(36L * 36 * 36 * 36 * 36 + RANDOM.nextInt(35 * 36 * 36 * 36 * 36 * 36), 36).toUpperCase();
        } while (codeTaken(store, code));
        return code;
    }

    private static boolean codeTaken(Store store, String code) {
        for (Store.User user : store.users()) {
            if (code.equals(user.inviteCode)) {
                return true;
            }
        }
        return false;
    }

    private static List<Store.User> invitees(Store store, Store.User user) {
        List<Store.User> invitees = new ArrayList<>();
        for (Store.User other : store.users()) {
            if (!user.inviteCode.isEmpty() && user.inviteCode.equals(other.send_code)) {
                invitees.add(other);
            }
        }
        return invitees;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
