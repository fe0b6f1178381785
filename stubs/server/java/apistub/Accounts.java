package apistub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Account endpoints of the API server stand-in.
 */
class Accounts {

    static void register(ApiServer server) {
        Store store = server.store;

        // LoginBean: phone and password must match a held user; a user pending deletion answers 305
        server.on("/api/login/applogin", (form, session) -> {
            Store.User user = store.byPhone(form.get("phone"));
            if (user == null) {
                return ApiServer.answer(201, "该手机号未注册");
            }
            if (!user.password.equals(form.get("password"))) {
                return ApiServer.answer(202, "密码错误");
            }
            if (user.pendingDeletion) {
                return ApiServer.answer(305, "账号正在注销中");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", user.id);
            result.put("token", store.newSession(user));
            result.put("phone", user.phone);
            result.put("sex", user.sex);
            result.put("name", user.name);
            result.put("head_300", user.head);
            result.put("vip_end_datetime", user.vip_end_datetime);
            result.put("e_password", user.e_password);
            result.put("nvshen", user.nvshen);
            result.put("is_identity_authentication", user.is_identity_authentication);
            Map<String, Object> answer = ApiServer.answer(200, "登录成功");
            answer.put("result", result);
            return answer;
        });

        // WithDynamBean: restores an account pending deletion
        server.on("/index.php/api/login/iscancel", (form, session) -> {
            Store.User user = store.byPhone(form.get("phone"));
            if (user == null || !user.password.equals(form.get("password"))) {
                return ApiServer.answer(202, "手机号或密码错误");
            }
            if (!user.pendingDeletion) {
                return ApiServer.answer(201, "账号未注销");
            }
            user.pendingDeletion = false;
            return ApiServer.answer(200, "账号已恢复，请重新登录");
        });

        // IsRegisterBean: 200 while no account holds the phone
        server.on("/apis/index.php/home/index/sel", (form, session) -> {
            if (store.byPhone(form.get("phone")) != null) {
                return ApiServer.answer(201, "该手机号已注册");
            }
            return ApiServer.answer(200, "可以注册");
        });

        // InspectVerCodeBean: the code must be the one last sent to the phone
        server.on("/index.php/api/code/inspectSms", (form, session) -> store.smsMatches(form.get("phone"), form.get("code"))
                ? ApiServer.answer(200, "验证成功") : ApiServer.answer(201, "验证码错误"));

        // InspectVerCodeBean: the invitation code must be one issued to a user
        server.on("/apis/index.php/Home/Index/invite", (form, session) -> inviter(store, form.get("code")) != null
                ? ApiServer.answer(200, "邀请码正确") : ApiServer.answer(201, "邀请码不存在"));

        // RegiEditingBean: a new account with the phone, password and profile; the SMS code must match
        server.on("/index.php/api/reg/register", (form, session) -> {
            String phone = form.get("phone");
            if (store.byPhone(phone) != null) {
                return ApiServer.answer(201, "该手机号已注册");
            }
            if (!store.smsMatches(phone, form.get("code"))) {
                return ApiServer.answer(201, "验证码错误");
            }
            String sendCode = form.getOrDefault("send_code", "");
            if (!sendCode.isEmpty() && inviter(store, sendCode) == null) {
                return ApiServer.answer(201, "邀请码不存在");
            }
            Store.User user = new Store.User();
            user.phone = phone;
            user.password = form.get("password");
            user.name = form.getOrDefault("name", "");
            user.head = form.getOrDefault("head", "");
            user.sex = form.getOrDefault("sex", "");
            user.city = form.getOrDefault("city", "");
            user.offten_city = form.getOrDefault("offten_city", "");
            user.age = form.getOrDefault("age", "").replaceAll("\\D", ""); // the age list's labels read "24岁"
            user.constellation = form.getOrDefault("constellation", "");
            user.occupation = form.getOrDefault("occupation", "");
            user.dy_program = list(form.get("dy_program"));
            user.dy_conditions = list(form.get("dy_conditions"));
            user.stature = form.getOrDefault("stature", "");
            user.weight = form.getOrDefault("weight", "");
            user.self_slogan = form.getOrDefault("self_slogan", "");
            user.wechat = form.getOrDefault("wechat", "");
            user.qq_openID = form.getOrDefault("qq_openID", "");
            user.send_code = sendCode;
            user.e_password = UUID.randomUUID().toString().substring(0, 8);
            store.add(user);
            store.smsCodes.remove(phone);
            return ApiServer.answer(200, "注册成功");
        });

        // OtherLoginBean: state 0 and the session for an account bound to the open id (type "1" QQ, else WeChat),
        // state 1 while none is
        server.on("/index.php/api/reg/wxlogin", (form, session) -> {
            String openId = form.get("wechat");
            boolean qq = "1".equals(form.get("type"));
            Store.User user = null;
            for (Store.User held : store.users()) {
                if (openId != null && !openId.isEmpty() && openId.equals(qq ? held.qq_openID : held.wechat)) {
                    user = held;
                }
            }
            if (user == null) {
                Map<String, Object> answer = ApiServer.answer(200, "请先注册");
                answer.put("state", 1);
                return answer;
            }
            if (user.pendingDeletion) {
                return ApiServer.answer(305, "账号正在注销中");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("user_id", user.id);
            result.put("token", store.newSession(user));
            result.put("phone", user.phone);
            result.put("sex", user.sex);
            result.put("name", user.name);
            result.put("head_300", user.head);
            result.put("e_password", user.e_password);
            result.put("nvshen", user.nvshen);
            Map<String, Object> answer = ApiServer.answer(200, "登录成功");
            answer.put("state", 0);
            answer.put("result", result);
            return answer;
        });

        // WithDynamBean: a new password for the phone's account; the code must be the one last sent to it
        server.on("/index.php/api/reg/changePassword", (form, session) -> {
            Store.User user = store.byPhone(form.get("phone"));
            if (user == null) {
                return ApiServer.answer(201, "该手机号未注册");
            }
            if (!store.smsMatches(user.phone, form.get("code"))) {
                return ApiServer.answer(201, "验证码错误");
            }
            user.password = form.get("password");
            store.smsCodes.remove(user.phone);
            return ApiServer.answer(200, "修改成功");
        });

        // WithDynamBean: the session's account gets the new phone; the code is the one sent to its current phone
        server.on("/index.php/api/user/editSmsCode", (form, session) -> {
            String phone = form.get("phone");
            if (session == null || !session.id.equals(form.get("userId"))) {
                return ApiServer.answer(201, "请先登录");
            }
            if (phone == null || !phone.matches("1\\d{10}")) {
                return ApiServer.answer(201, "手机号有误");
            }
            if (store.byPhone(phone) != null) {
                return ApiServer.answer(201, "该手机号已绑定其他账号");
            }
            if (!store.smsMatches(session.phone, form.get("code"))) {
                return ApiServer.answer(201, "验证码错误");
            }
            store.smsCodes.remove(session.phone);
            session.phone = phone;
            return ApiServer.answer(200, "修改成功");
        });
    }

    /** The user who was issued the invitation code, or null. */
    private static Store.User inviter(Store store, String code) {
        for (Store.User user : store.users()) {
            if (code != null && !code.isEmpty() && code.equals(user.inviteCode)) {
                return user;
            }
        }
        return null;
    }

    /** A list field sent as text joined by ",". */
    private static java.util.List<String> list(String joined) {
        return joined == null || joined.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(joined.split(",")));
    }
}
