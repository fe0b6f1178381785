package apistub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Albums: uploads to one's album, privacy, burn after reading, unlocking and view requests (endpoints of the API server stand-in).
 * Free album unlocks a day: 1, 5 for a verified user (is_identity_authentication "2"), 10 for a VIP man or a
 * goddess. Paying moves the owner's price in coins from the viewer to the owner after the pay password is checked.
 */
class Albums {

    static void register(ApiServer server) {
        Store store = server.store;

        // AlbumBean: the owner's (user_id) photos and videos as to_user sees them; a locked album shows none
        server.on("/apis/user_img_list.php", (form, session) -> {
            String ownerId = form.getOrDefault("user_id", "");
            String viewerId = form.getOrDefault("to_user", "").isEmpty() ? ownerId : form.get("to_user");
            if (store.byId(ownerId) == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            List<Map<String, Object>> result = new ArrayList<>();
            if (store.seesAlbum(ownerId, viewerId)) {
                for (Store.Photo photo : photosOf(store, ownerId)) {
                    boolean own = ownerId.equals(viewerId);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", photo.id);
                    item.put("user_id", photo.userId);
                    item.put("pic", List.of(photo.url));
                    item.put("cover", photo.cover);
                    item.put("packet", photo.packet);
                    item.put("burn", Integer.parseInt(photo.burn));
                    // type 1: a burn-after-reading item this viewer has not burned yet
                    item.put("type", own || !store.burned.contains(viewerId + ">" + photo.id) ? 1 : 0);
                    item.put("types", Integer.parseInt(photo.types));
                    // see 1: a red-packet item this viewer paid for
                    item.put("see", own || store.paidPhotos.contains(viewerId + ">" + photo.id) ? 1 : 0);
                    item.put("is_people", 0);
                    result.add(item);
                }
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });

        // InvitationCodeBean: one album item for each uploaded path (photo_album joined by ",")
        server.on("/index.php/api/upload/upload", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            String paths = form.getOrDefault("photo_album", "");
            if (user == null || paths.isEmpty()) {
                return ApiServer.answer(201, "请选择要上传的照片");
            }
            String packet = form.getOrDefault("packet", "");
            for (String path : paths.split(",")) {
                Store.Photo photo = new Store.Photo();
                photo.id = store.nextItemId();
                photo.userId = user.id;
                photo.url = path;
                photo.types = "2".equals(form.get("types")) ? "2" : "1";
                photo.burn = "1".equals(form.get("burn")) ? "1" : "0";
                photo.packet = String.format("%.2f", packet.isEmpty() ? 0 : Double.parseDouble(packet));
                photo.cover = form.getOrDefault("cover", "");
                synchronized (store.photos) {
                    store.photos.add(photo);
                }
            }
            return ApiServer.answer(200, "上传成功");
        });

        // WithDynamBean: a video is accepted for one's album when it was uploaded here
        server.on("/index.php/api/user/videoUserDefined", (form, session) -> {
            if (!store.uploads.containsKey(form.getOrDefault("videoUrl", ""))) {
                return ApiServer.answer(201, "视频上传失败，请重新上传");
            }
            return ApiServer.answer(200, "");
        });

        // DeletePhotoBean
        server.on("/apis/user_img_delete.php", (form, session) -> {
            Store.Photo photo = ownPhoto(store, session, form.get("img_id"));
            if (photo == null) {
                return ApiServer.answer(201, "照片不存在");
            }
            synchronized (store.photos) {
                store.photos.remove(photo);
            }
            return ApiServer.answer(200, "删除成功");
        });

        // WithDynamBean: burn after reading on or off for one's own photo
        server.on("/index.php/api/user/imgBurn", (form, session) -> {
            Store.Photo photo = ownPhoto(store, session, form.get("id"));
            if (photo == null) {
                return ApiServer.answer(201, "照片不存在");
            }
            photo.burn = "1".equals(form.get("burn")) ? "1" : "0";
            return ApiServer.answer(200, "1".equals(photo.burn) ? "已设为阅后即焚" : "已取消阅后即焚");
        });

        // WithDynamBean: album privacy, 0 open, 1 paid (price in coins), 2 on request
        server.on("/apis/index.php/home/user/imgauth", (form, session) -> {
            Store.User user = store.byId(form.get("user_id"));
            String auth = form.getOrDefault("auth", "");
            String price = form.getOrDefault("price", "");
            if (user == null || !auth.matches("[012]")) {
                return ApiServer.answer(201, "设置失败");
            }
            if ("1".equals(auth)) {
                if (!price.matches("[1-9]\\d*(\\.\\d+)?")) {
                    return ApiServer.answer(201, "请设置金额");
                }
                if ("男".equals(user.sex) ? !user.vip() : !"1".equals(user.nvshen)) {
                    return ApiServer.answer(201, "男".equals(user.sex) ? "会员特权！" : "女神特权！");
                }
                user.photo_price = price;
            }
            user.img_auth = auth;
            return ApiServer.answer(200, "设置成功");
        });

        // WithDynamBean: clears the burn records of the user's photos
        server.on("/apis/index.php/home/user/resetburn", (form, session) -> {
            String userId = form.getOrDefault("user_id", "");
            int count = 0;
            for (Store.Photo photo : photosOf(store, userId)) {
                count += store.burned.removeIf(record -> record.endsWith(">" + photo.id)) ? 1 : 0;
            }
            Map<String, Object> answer = ApiServer.answer(200, "已恢复" + count + "张被焚毁的照片");
            answer.put("data", String.valueOf(count));
            return answer;
        });

        // WithDynamBean: the viewer (to_user) burned the owner's (user_id) photo id
        server.on("/apis/index.php/home/user/burn", (form, session) -> {
            Store.Photo photo = photo(store, form.get("id"));
            if (photo == null || !"1".equals(photo.burn)) {
                return ApiServer.answer(201, "照片不存在");
            }
            store.burned.add(form.getOrDefault("to_user", "") + ">" + photo.id);
            return ApiServer.answer(200, "已焚毁");
        });

        // Vipimg: free unlocks left today for user_id on to_user's album
        server.on("/apis/index.php/home/user/vipimg", (form, session) -> {
            Store.User viewer = store.byId(form.get("user_id"));
            if (viewer == null || store.byId(form.get("to_user")) == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            Map<String, Object> refused = freeUnlockRefused(store, viewer);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("num", freeUnlocks(viewer) - store.freeUnlocks.getOrDefault(today(viewer), 0));
            return answer;
        });

        // ConsiderableVipBean: spends a free unlock on to_user's album
        server.on("/apis/index.php/home/user/Incxiang", (form, session) -> {
            Store.User viewer = store.byId(form.get("user_id"));
            Store.User owner = store.byId(form.get("to_user"));
            if (viewer == null || owner == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            Map<String, Object> refused = freeUnlockRefused(store, viewer);
            if (refused != null) {
                return refused;
            }
            store.freeUnlocks.merge(today(viewer), 1, Integer::sum);
            store.unlocks.add(viewer.id + ">" + owner.id);
            return ApiServer.answer(200, "解锁成功");
        });

        // AuthBean: toUserId pays userId's album price with the pay password
        server.on("/index.php/api/pay/authimg", (form, session) -> {
            Store.User owner = store.byId(form.get("userId"));
            Store.User viewer = store.byId(form.get("toUserId"));
            if (owner == null || viewer == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            Map<String, Object> refused = pay(viewer, owner, coins(owner.photo_price), form.get("password"));
            if (refused != null) {
                return refused;
            }
            store.unlocks.add(viewer.id + ">" + owner.id);
            return ApiServer.answer(200, "解锁成功");
        });

        // WithDynamBean: toUserId pays the red packet of userId's photo imgId with the pay password
        server.on("/index.php/api/pay/packetimg", (form, session) -> {
            Store.User owner = store.byId(form.get("userId"));
            Store.User viewer = store.byId(form.get("toUserId"));
            Store.Photo photo = photo(store, form.get("imgId"));
            if (owner == null || viewer == null || photo == null || !photo.userId.equals(owner.id)) {
                return ApiServer.answer(201, "照片不存在");
            }
            if (store.paidPhotos.contains(viewer.id + ">" + photo.id)) {
                return ApiServer.answer(200, "已支付");
            }
            Map<String, Object> refused = pay(viewer, owner, coins(photo.packet), form.get("password"));
            if (refused != null) {
                return refused;
            }
            store.paidPhotos.add(viewer.id + ">" + photo.id);
            return ApiServer.answer(200, "支付成功");
        });

        // WithDynamBean: toUserId asks userId to see the profile, with a photo of themself
        server.on("/index.php/api/user/requestimg", (form, session) -> {
            Store.User owner = store.byId(form.get("userId"));
            Store.User applicant = store.byId(form.get("toUserId"));
            if (owner == null || applicant == null || form.getOrDefault("pic", "").isEmpty()) {
                return ApiServer.answer(201, "申请失败");
            }
            Store.ViewRequest last = store.viewRequest(owner.id, applicant.id);
            if (last != null && last.state == 0) {
                return ApiServer.answer(201, "已申请，请等待对方同意");
            }
            Store.ViewRequest request = new Store.ViewRequest();
            request.id = store.nextItemId();
            request.ownerId = owner.id;
            request.applicantId = applicant.id;
            request.pic = form.get("pic");
            request.time = System.currentTimeMillis();
            store.viewRequests.add(request);
            store.notice(owner.id, "2", applicant.name + "申请查看你的资料");
            return ApiServer.answer(200, "申请已发送");
        });

        // AllowApplyBean / RefuseApplyBean: the owner answers a request (id)
        server.on("/apis/index.php/home/user/agreeimg", (form, session) -> answer(store, session, form.get("id"), 1));
        server.on("/apis/index.php/home/user/refuseimg", (form, session) -> answer(store, session, form.get("id"), 2));

        // LookApplyFireBean: the owner has seen the applicant's (userId) photo of request id once
        server.on("/index.php/api/user/isBurnImgRequest", (form, session) -> {
            Store.ViewRequest request = request(store, form.get("id"));
            if (session == null || request == null || !request.ownerId.equals(session.id)) {
                return ApiServer.answer(201, "申请不存在");
            }
            request.burned = true;
            return ApiServer.answer(200, "");
        });

        // LookApplyBean (sysId 2): requests to this user, and this user's answered requests, newest first; their
        // notices are read from then on
        server.on("/index.php/api/System/sysDymanic", (form, session) -> {
            if (!"2".equals(form.get("sysId"))) {
                return null;
            }
            Store.User user = store.byId(form.get("userId"));
            if (user == null) {
                return ApiServer.answer(201, "用户不存在");
            }
            store.readNotices(user.id, "2");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.ViewRequest request : store.viewRequests) {
                boolean toMe = request.ownerId.equals(user.id);
                if (!toMe && !(request.applicantId.equals(user.id) && request.state != 0)) {
                    continue;
                }
                Store.User other = store.byId(toMe ? request.applicantId : request.ownerId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", Integer.parseInt(request.id));
                row.put("user_id", other.id);
                row.put("name", other.name);
                row.put("sex", other.sex);
                row.put("head", other.head);
                row.put("pic", toMe ? request.pic : "");
                row.put("pic_id", Integer.parseInt(request.id));
                row.put("desc", toMe ? "申请查看你的资料" : "");
                row.put("addtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(request.time)));
                row.put("self", toMe ? 1 : 0);
                row.put("state", request.state);
                row.put("is_burn", request.burned ? 1 : 0);
                rows.add(0, row);
            }
            int page = Integer.parseInt(form.getOrDefault("page", "0"));
            int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", rows.subList(Math.min(rows.size(), page * size), Math.min(rows.size(), (page + 1) * size)));
            return answer;
        });
    }

    private static List<Store.Photo> photosOf(Store store, String userId) {
        List<Store.Photo> found = new ArrayList<>();
        synchronized (store.photos) {
            for (Store.Photo photo : store.photos) {
                if (photo.userId.equals(userId)) {
                    found.add(photo);
                }
            }
        }
        return found;
    }

    private static Store.Photo photo(Store store, String id) {
        synchronized (store.photos) {
            for (Store.Photo photo : store.photos) {
                if (photo.id.equals(id)) {
                    return photo;
                }
            }
        }
        return null;
    }

    private static Store.Photo ownPhoto(Store store, Store.User session, String id) {
        Store.Photo photo = photo(store, id);
        return session == null || photo == null || !photo.userId.equals(session.id) ? null : photo;
    }

    private static Store.ViewRequest request(Store store, String id) {
        for (Store.ViewRequest request : store.viewRequests) {
            if (request.id.equals(id)) {
                return request;
            }
        }
        return null;
    }

    private static Map<String, Object> answer(Store store, Store.User session, String id, int state) {
        Store.ViewRequest request = request(store, id);
        if (session == null || request == null || !request.ownerId.equals(session.id)) {
            return ApiServer.answer(201, "申请不存在");
        }
        if (request.state != 0) {
            return ApiServer.answer(201, "已处理过该申请");
        }
        request.state = state;
        store.notice(request.applicantId, "2", session.name + (state == 1 ? "已通过你的查看申请，有效期15天" : "已拒绝你的查看申请"));
        return ApiServer.answer(200, state == 1 ? "已同意" : "已拒绝");
    }

    private static int freeUnlocks(Store.User user) {
        if ("男".equals(user.sex) ? user.vip() : "1".equals(user.nvshen)) {
            return 10;
        }
        return "2".equals(user.is_identity_authentication) ? 5 : 1;
    }

    private static String today(Store.User user) {
        return user.id + " " + LocalDate.now();
    }

    /** 204: verify for more, 205: become VIP or a goddess for more, 206: even those are used up. */
    private static Map<String, Object> freeUnlockRefused(Store store, Store.User viewer) {
        int limit = freeUnlocks(viewer);
        if (store.freeUnlocks.getOrDefault(today(viewer), 0) < limit) {
            return null;
        }
        if (limit == 1) {
            return ApiServer.answer(204, "今日免费解锁次数已用完");
        }
        return ApiServer.answer(limit == 5 ? 205 : 206, "今日免费解锁次数已用完");
    }

    private static int coins(String price) {
        try {
            return (int) Math.ceil(Double.parseDouble(price));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Checks the payer's pay password and balance, then moves the coins; the refusal, or null when paid. */
    private static Map<String, Object> pay(Store.User payer, Store.User payee, int price, String password) {
        if (payer.payPassword.isEmpty()) {
            return ApiServer.answer(403, "请设置支付密码");
        }
        if (!payer.payPassword.equals(password)) {
            return ApiServer.answer(403, "密码输入错误");
        }
        synchronized (Albums.class) {
            if (payer.coins < price) {
                return ApiServer.answer(220, "金币不足，请充值");
            }
            payer.coins -= price;
            payee.coins += price;
        }
        return null;
    }
}
