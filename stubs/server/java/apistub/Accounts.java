package apistub;

import java.util.LinkedHashMap;
import java.util.Map;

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
    }
}
