package apistub;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One's own profile: the summary, avatar, edits, feedback, verification and the goddess application (endpoints of the API server stand-in).
 * A woman may change her name, and anyone the self-introduction, MONTHLY_CHANGES times a calendar month.
 */
class Profiles {

    static final int MONTHLY_CHANGES = 3;

    static void register(ApiServer server) {
        Store store = server.store;

        // UserInfoBean: the user's own profile (the form with to_user is another user's, answered elsewhere)
        server.on("/index.php/api/user/toUserInfo", (form, session) -> {
            if (!form.getOrDefault("to_user", "").isEmpty()) {
                return null;
            }
            Store.User user = store.byId(form.get("user_id"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", user.id);
            result.put("name", user.name);
            result.put("sex", user.sex);
            result.put("age", user.age);
            result.put("head_portrait", user.head);
            // the city the profile shows: the one the user chose, else where the user was located
            result.put("city", user.offten_city.isEmpty() ? user.city : user.offten_city);
            result.put("offten_city", user.offten_city);
            result.put("constellation", user.constellation);
            result.put("occupation", user.occupation);
            result.put("self_slogan", user.self_slogan);
            result.put("stature", user.stature);
            result.put("weight", user.weight);
            result.put("dy_program", user.dy_program);
            result.put("dy_conditions", user.dy_conditions);
            result.put("photo_price", user.photo_price);
            result.put("img_auth", user.img_auth);
            result.put("is_identity_authentication", user.is_identity_authentication);
            result.put("nvshen", user.nvshen);
            result.put("is_vip", user.vip() ? 1 : 0);
            result.put("vip_end_datetime", user.vip_end_datetime);
            result.put("proxy", 0);
            result.put("burn", String.valueOf(store.burnCount(user.id)));
            result.put("introduceNum", String.valueOf(MONTHLY_CHANGES - changes(store, user, "introduce")));
            result.put("nameNum", String.valueOf(MONTHLY_CHANGES - changes(store, user, "name")));
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });

        // CarouselBean: the new avatar, a path the upload answered
        server.on("/apis/change_head.php", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            String head = form.getOrDefault("head", "");
            if (user == null || !store.uploads.containsKey(head)) {
                return ApiServer.answer(201, "头像上传失败");
            }
            user.head = head;
            return ApiServer.answer(200, "修改成功");
        });

        // EditUserInfoBean: the profile's fields; hobbies and expectations come joined by "/"
        server.on("/index.php/api/user/editUserInfo", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            String head = form.getOrDefault("head_portrait", "");
            String name = form.getOrDefault("name", "");
            String slogan = form.getOrDefault("self_slogan", "");
            if (head.isEmpty()) {
                return ApiServer.answer(201, "请上传头像");
            }
            if (name.isEmpty()) {
                return ApiServer.answer(201, "请填写名称");
            }
            boolean nameChanged = !"男".equals(user.sex) && !name.equals(user.name);
            boolean sloganChanged = !slogan.equals(user.self_slogan);
            if (nameChanged && changes(store, user, "name") >= MONTHLY_CHANGES) {
                return ApiServer.answer(201, "本月修改名称的次数已用完");
            }
            if (sloganChanged && changes(store, user, "introduce") >= MONTHLY_CHANGES) {
                return ApiServer.answer(201, "本月修改个人介绍的次数已用完");
            }
            if (nameChanged) {
                store.profileChanges.merge(changeKey(user, "name"), 1, Integer::sum);
            }
            if (sloganChanged) {
                store.profileChanges.merge(changeKey(user, "introduce"), 1, Integer::sum);
            }
            user.head = head;
            user.name = name;
            user.offten_city = form.getOrDefault("offten_city", "");
            user.age = form.getOrDefault("age", "");
            user.constellation = form.getOrDefault("constellation", "");
            user.occupation = form.getOrDefault("occupation", "");
            user.dy_program = list(form.get("dy_program"));
            user.dy_conditions = list(form.get("dy_conditions"));
            user.stature = form.getOrDefault("stature", "");
            user.weight = form.getOrDefault("weight", "");
            user.self_slogan = slogan;
            return ApiServer.answer(200, "修改成功");
        });

        // WithDynamBean: problem feedback, type 0..4 (OccupationBean.getFeedback), with screenshots
        server.on("/index.php/api/question/addQuestion", (form, session) -> {
            Store.User user = store.byId(form.get("userId"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            if (!form.getOrDefault("type", "").matches("[0-4]")) {
                return ApiServer.answer(201, "请选择反馈的类型");
            }
            if (form.getOrDefault("images", "").isEmpty()) {
                return ApiServer.answer(201, "请上传相关截图");
            }
            if (form.getOrDefault("description", "").isEmpty()) {
                return ApiServer.answer(201, "请输入您遇到的问题");
            }
            Map<String, String> feedback = new LinkedHashMap<>(form);
            feedback.put("userId", user.id);
            store.feedback.add(feedback);
            return ApiServer.answer(200, "反馈成功");
        });

        // WithDynamBean: real-person verification (image: the user's photo, faceImage: the live capture, groupId),
        // or, with faceImage only, a new face for a verified user. A frozen account answers 300.
        server.on("/index.php/api/user/auth", (form, session) -> {
            Store.User user = store.byId(form.get("userId"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            if (user.frozen) {
                return ApiServer.answer(300, "您的账号已被冻结");
            }
            String face = form.getOrDefault("faceImage", "");
            if (!store.uploads.containsKey(face)) {
                return ApiServer.answer(201, "请上传人脸照片");
            }
            if (!form.containsKey("image")) {
                if (!"2".equals(user.is_identity_authentication)) {
                    return ApiServer.answer(201, "请先完成真人认证");
                }
                user.face = face;
                return ApiServer.answer(200, "面容记录已更新");
            }
            if (!store.uploads.containsKey(form.get("image"))) {
                return ApiServer.answer(201, "请上传本人照片");
            }
            user.face = face;
            user.authImage = form.get("image");
            user.is_identity_authentication = "2";
            return ApiServer.answer(200, "认证成功");
        });

        // InvitationCodeBean (answered by the album's endpoint): an own photo (types "1", not burned, no red packet)
        // uploaded while the verification is revoked ("4") restores it
        server.on("/index.php/api/upload/upload", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            if (user != null && "4".equals(user.is_identity_authentication) && "1".equals(form.get("types"))
                    && "0".equals(form.get("burn")) && form.getOrDefault("packet", "").isEmpty()
                    && store.uploads.containsKey(form.getOrDefault("photo_album", ""))) {
                user.is_identity_authentication = "2";
            }
            return null;
        });

        // GoddessAuthBean: a woman's goddess application (a photo and a video), held for review (nvshen "2")
        server.on("/apis/index.php/home/user/addrz", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            if (user == null || "男".equals(user.sex)) {
                return ApiServer.answer(201, "仅限女性用户申请");
            }
            if ("1".equals(user.nvshen) || "2".equals(user.nvshen)) {
                return ApiServer.answer(201, "1".equals(user.nvshen) ? "你已通过女神认证" : "你已提交申请，请等待管理员审核");
            }
            if (!store.uploads.containsKey(form.getOrDefault("photo_album", ""))
                    || !store.uploads.containsKey(form.getOrDefault("video", ""))) {
                return ApiServer.answer(201, "请上传本人照片和视频");
            }
            user.goddessPhoto = form.get("photo_album");
            user.goddessVideo = form.get("video");
            user.nvshen = "2";
            return ApiServer.answer(200, "你已提交申请，请等待管理员审核");
        });
    }

    private static String changeKey(Store.User user, String field) {
        return YearMonth.now() + " " + user.id + " " + field;
    }

    private static int changes(Store store, Store.User user, String field) {
        return store.profileChanges.getOrDefault(changeKey(user, field), 0);
    }

    private static List<String> list(String joined) {
        List<String> items = new ArrayList<>();
        if (joined != null && !joined.isEmpty()) {
            items.addAll(Arrays.asList(joined.split("/")));
        }
        return items;
    }
}
