package apistub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The feed: banner, posts, likes, comments, publishing and the feed's notices (endpoints of the API server stand-in).
 * Posts and comments count against a daily quota: a user without real-person verification has 1 free post and 3
 * comments a day, a verified one 3 posts and 10 comments, a member (men) or goddess (women) 10 posts and 30 comments.
 * Past it the answer is 204 (verification would give more), 205 (membership or goddess status would) or 206.
 */
class Feed {

    static void register(ApiServer server) {
        Store store = server.store;

        // RadiobannerBean: result is the banner's pictures
        server.on("/apis/index.php/home/user/lunbo", (form, session) -> {
            List<Map<String, Object>> result = new ArrayList<>();
            synchronized (store) {
                for (Store.Banner banner : store.banners) {
                    result.add(Map.of("img", banner.img, "imginfo", banner.imginfo));
                }
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });

        // DynamicListBean: the posts the viewer may see, newest first, by the author's sex ("1" women, "2" men)
        // and city ("" any, "常驻城市" the viewer's usual city), count a page from page 0
        server.on("/apis/index.php/home/dymanic/dymaniclst", (form, session) -> {
            Store.User viewer = session != null ? session : store.byId(form.get("userid"));
            String sex = "1".equals(form.get("sex")) ? "女" : "2".equals(form.get("sex")) ? "男" : "";
            String city = form.getOrDefault("citys", "");
            if ("常驻城市".equals(city) && viewer != null) {
                city = viewer.offten_city;
            }
            String wanted = city;
            return postList(store, viewer, form.get("page"), form.get("count"), post -> {
                Store.User author = store.byId(post.userId);
                return (sex.isEmpty() || sex.equals(author.sex)) && (wanted.isEmpty() || wanted.equals(post.city));
            });
        });

        // DynamicListBean: the signed-in user's own posts
        server.on("/apis/index.php/home/dymanic/selflist", (form, session) -> {
            Store.User viewer = session != null ? session : store.byId(form.get("userid"));
            if (viewer == null) {
                return ApiServer.answer(201, "请先登录");
            }
            return postList(store, viewer, form.get("page"), form.get("pagecount"), post -> post.userId.equals(viewer.id));
        });

        // OtherlistBean: one user's posts as the viewer may see them
        server.on("/apis/index.php/home/dymanic/otherlist", (form, session) -> {
            Store.User viewer = session != null ? session : store.byId(form.get("userid"));
            String toUser = form.get("to_user");
            return postList(store, viewer, form.get("page"), form.get("pagecount"), post -> post.userId.equals(toUser));
        });

        // DynamicpraiseBean: type "1" likes the post, "2" takes the like back
        server.on("/index.php/api/dymanic/hxPushThumbsup", (form, session) -> {
            Store.User user = session != null ? session : store.byId(form.get("userId"));
            if (user == null) {
                return ApiServer.answer(201, "请先登录");
            }
            Store.Post liked = post(store, form.get("dyId"));
            if (liked == null) {
                return ApiServer.answer(201, "动态不存在");
            }
            String key = user.id + ">" + form.get("dyId");
            if ("2".equals(form.get("type"))) {
                store.likes.remove(key);
                return ApiServer.answer(200, "已取消点赞");
            }
            if (store.likes.putIfAbsent(key, System.currentTimeMillis()) == null && !user.id.equals(liked.userId)) {
                store.notice(liked.userId, "1", user.name + "赞了你的动态");
            }
            return ApiServer.answer(200, "点赞成功");
        });

        // ReleaseBean: num is how many free posts are left today; past the quota the upsell codes
        server.on("/apis/index.php/home/user/vipdymanic", (form, session) -> {
            Store.User user = session != null ? session : store.byId(form.get("user_id"));
            if (user == null) {
                return ApiServer.answer(201, "请先登录");
            }
            int left = postQuota(user) - postsToday(store, user);
            if (left <= 0) {
                return overQuota(user, "今天的发布次数已用完");
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("num", left);
            return answer;
        });

        // WithDynamBean: holds the new post; masterimg is the uploaded paths joined by ","
        server.on("/index.php/api/dymanic/adddymanic", (form, session) -> {
            Store.User user = session != null ? session : store.byId(form.get("userId"));
            if (user == null) {
                return ApiServer.answer(201, "请先登录");
            }
            if (postQuota(user) - postsToday(store, user) <= 0) {
                return overQuota(user, "今天的发布次数已用完");
            }
            Store.Post post = new Store.Post();
            post.id = store.nextItemId();
            post.userId = user.id;
            post.content = form.getOrDefault("content", "");
            post.masterimg = form.getOrDefault("masterimg", "");
            post.city = user.city;
            post.time = System.currentTimeMillis();
            post.isComment = "1".equals(form.get("isComment")) ? "1" : "0";
            post.isHideSex = "1".equals(form.get("isHideSex")) ? "1" : "0";
            synchronized (store) {
                store.posts.add(post);
            }
            return ApiServer.answer(200, "发布成功");
        });

        // DynamicpraiseBean: only the author deletes a post; its comments and likes go with it
        server.on("/apis/index.php/home/dymanic/deletedymanic", (form, session) -> {
            Store.Post post = post(store, form.get("dy_id"));
            String userId = session != null ? session.id : form.get("user_id");
            if (post == null) {
                return ApiServer.answer(201, "动态不存在");
            }
            if (!post.userId.equals(userId)) {
                return ApiServer.answer(201, "只能删除自己的动态");
            }
            synchronized (store) {
                store.posts.remove(post);
                store.comments.removeIf(comment -> comment.dyId.equals(post.id));
            }
            store.likes.keySet().removeIf(key -> key.endsWith(">" + post.id));
            return ApiServer.answer(200, "删除成功");
        });

        // DynamicdetailsBean: the post, its comments (oldest first) and who liked it
        server.on("/apis/index.php/home/dymanic/dycommentlsts", (form, session) -> {
            Store.Post post = post(store, form.get("dy_id"));
            if (post == null) {
                return ApiServer.answer(201, "动态不存在");
            }
            Store.User author = store.byId(post.userId);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("dy_id", post.id);
            result.put("id", author.id);
            result.put("name", author.name);
            result.put("sex", author.sex);
            result.put("head_100", author.head);
            result.put("content", post.content);
            result.put("addtime", time(post.time));
            result.put("masterimg", images(post));
            List<Map<String, Object>> text = new ArrayList<>();
            synchronized (store) {
                for (Store.Comment comment : store.comments) {
                    Store.User writer = store.byId(comment.userId);
                    if (comment.dyId.equals(post.id) && writer != null) {
                        text.add(Map.of("comment_id", comment.id, "id", writer.id, "name", writer.name,
                                "sex", writer.sex, "head_100", writer.head, "content", comment.content));
                    }
                }
            }
            result.put("text", text);
            List<Map<String, Object>> zan = new ArrayList<>();
            store.likes.entrySet().stream()
                    .filter(like -> like.getKey().endsWith(">" + post.id))
                    .sorted(Map.Entry.comparingByValue())
                    .forEach(like -> {
                        Store.User liker = store.byId(like.getKey().substring(0, like.getKey().indexOf('>')));
                        if (liker != null) {
                            zan.add(Map.of("head_100", liker.head));
                        }
                    });
            result.put("zan", zan);
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("result", result);
            return answer;
        });

        // WithDynamBean: may this user comment today (the quota), and Incomment counts the comment
        server.on("/apis/index.php/home/user/vipcomment", (form, session) -> {
            Store.User user = session != null ? session : store.byId(form.get("user_id"));
            if (user == null) {
                return ApiServer.answer(201, "请先登录");
            }
            if (store.commentCounts.getOrDefault(user.id + "@" + day(System.currentTimeMillis()), 0) >= commentQuota(user)) {
                return overQuota(user, "今天的评论次数已用完");
            }
            return ApiServer.answer(200, "");
        });
        server.on("/apis/index.php/home/user/Incomment", (form, session) -> {
            Store.User user = session != null ? session : store.byId(form.get("user_id"));
            if (user == null) {
                return ApiServer.answer(201, "请先登录");
            }
            String key = user.id + "@" + day(System.currentTimeMillis());
            if (store.commentCounts.getOrDefault(key, 0) >= commentQuota(user)) {
                return overQuota(user, "今天的评论次数已用完");
            }
            store.commentCounts.merge(key, 1, Integer::sum);
            return ApiServer.answer(200, "");
        });

        // PostcommentBean: a comment on a post (type "0") or a reply to the comment comId (type "1")
        server.on("/index.php/api/dymanic/comment", (form, session) -> {
            Store.User user = session != null ? session : store.byId(form.get("userId"));
            Store.Post post = post(store, form.get("dyId"));
            String content = form.getOrDefault("content", "");
            if (user == null) {
                return ApiServer.answer(201, "请先登录");
            }
            if (post == null) {
                return ApiServer.answer(201, "动态不存在");
            }
            if ("1".equals(post.isComment) && !post.userId.equals(user.id)) {
                return ApiServer.answer(201, "该动态禁止评论");
            }
            if (content.isEmpty()) {
                return ApiServer.answer(201, "请输入评论内容");
            }
            Store.Comment comment = new Store.Comment();
            comment.id = store.nextItemId();
            comment.dyId = post.id;
            comment.userId = user.id;
            comment.toUserId = form.getOrDefault("toUserId", post.userId);
            comment.content = content;
            comment.type = "1".equals(form.get("type")) ? "1" : "0";
            comment.comId = form.getOrDefault("comId", "0");
            comment.time = System.currentTimeMillis();
            synchronized (store) {
                store.comments.add(comment);
            }
            if (!comment.toUserId.equals(user.id)) {
                store.notice(comment.toUserId, "1", user.name + "：" + content);
            }
            return ApiServer.answer(200, "1".equals(comment.type) ? "回复成功" : "评论成功");
        });

        // PostcommentBean: the comment's writer or the post's author deletes a comment
        server.on("/apis/index.php/home/dymanic/deldycomment", (form, session) -> {
            String userId = session != null ? session.id : form.get("user_id");
            synchronized (store) {
                for (Store.Comment comment : store.comments) {
                    if (comment.id.equals(form.get("comment_id"))) {
                        Store.Post post = post(store, comment.dyId);
                        if (!comment.userId.equals(userId) && (post == null || !post.userId.equals(userId))) {
                            return ApiServer.answer(201, "只能删除自己的评论");
                        }
                        store.comments.remove(comment);
                        return ApiServer.answer(200, "删除成功");
                    }
                }
            }
            return ApiServer.answer(201, "评论不存在");
        });

        // RadioMsgBean (sysId 1, 电台广播): likes of the user's posts (type 12), comments to the user (13) and
        // replies to the user (19), newest first; other sysIds belong to other areas
        server.on("/index.php/api/System/sysDymanic", (form, session) -> {
            if (!"1".equals(form.get("sysId"))) {
                return null;
            }
            Store.User user = session != null ? session : store.byId(form.get("userId"));
            if (user == null) {
                return ApiServer.answer(201, "请先登录");
            }
            store.readNotices(user.id, "1");
            List<Object[]> rows = new ArrayList<>();
            store.likes.forEach((key, when) -> {
                Store.Post post = post(store, key.substring(key.indexOf('>') + 1));
                Store.User liker = store.byId(key.substring(0, key.indexOf('>')));
                if (post != null && liker != null && post.userId.equals(user.id) && !liker.id.equals(user.id)) {
                    rows.add(new Object[]{when, notice(store, liker, post, 12, "赞了你的动态", when, 0)});
                }
            });
            synchronized (store) {
                for (Store.Comment comment : store.comments) {
                    Store.User writer = store.byId(comment.userId);
                    Store.Post post = post(store, comment.dyId);
                    if (writer == null || post == null || !user.id.equals(comment.toUserId) || writer.id.equals(user.id)) {
                        continue;
                    }
                    boolean reply = "1".equals(comment.type);
                    Map<String, Object> row = notice(store, writer, post, reply ? 19 : 13, comment.content,
                            comment.time, Integer.parseInt(comment.id));
                    for (Store.Comment replied : store.comments) {
                        if (reply && replied.id.equals(comment.comId)) {
                            Store.User repliedWriter = store.byId(replied.userId);
                            row.put("com_name", repliedWriter.name);
                            row.put("com_to_name", repliedWriter.name);
                            row.put("com_content", replied.content);
                        }
                    }
                    rows.add(new Object[]{comment.time, row});
                }
            }
            rows.sort(Comparator.comparing((Object[] row) -> (Long) row[0]).reversed());
            int page = parse(form.get("page"), 0);
            int size = parse(form.get("pageSize"), 10);
            List<Object> data = new ArrayList<>();
            for (int i = page * size; i < rows.size() && i < (page + 1) * size; i++) {
                data.add(rows.get(i)[1]);
            }
            Map<String, Object> answer = ApiServer.answer(200, "");
            answer.put("data", data);
            return answer;
        });
    }

    private static Map<String, Object> notice(Store store, Store.User from, Store.Post post, int type, String desc,
                                              long when, int comId) {
        Store.User author = store.byId(post.userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", from.id);
        row.put("dy_id", post.id);
        row.put("type", type);
        row.put("name", from.name);
        row.put("sex", from.sex);
        row.put("head", from.head);
        row.put("desc", desc);
        row.put("addtime", time(when));
        row.put("com_id", comId);
        row.put("dymanic", Map.of("name", author.name, "content", post.content, "addtime", time(post.time),
                "head_300", author.head));
        return row;
    }

    /** A page of the posts that pass the filter and that the viewer may see, newest first, as the list beans read. */
    private static Map<String, Object> postList(Store store, Store.User viewer, String page, String count,
                                                Predicate<Store.Post> filter) {
        List<Store.Post> posts;
        synchronized (store) {
            posts = new ArrayList<>(store.posts);
        }
        posts.removeIf(post -> store.byId(post.userId) == null || !visible(store, viewer, post) || !filter.test(post));
        posts.sort(Comparator.comparingLong((Store.Post post) -> post.time)
                .thenComparingInt(post -> parse(post.id, 0)).reversed());
        int size = parse(count, 10);
        int from = parse(page, 0) * size;
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = from; i < posts.size() && i < from + size; i++) {
            result.add(row(store, viewer, posts.get(i)));
        }
        Map<String, Object> answer = ApiServer.answer(200, "");
        answer.put("result", result);
        return answer;
    }

    /** Not blocked either way, and not hidden from the viewer's sex by its author. */
    private static boolean visible(Store store, Store.User viewer, Store.Post post) {
        if (viewer == null || viewer.id.equals(post.userId)) {
            return true;
        }
        Store.User author = store.byId(post.userId);
        return !store.blocked(viewer.id, author.id) && !("1".equals(post.isHideSex) && author.sex.equals(viewer.sex));
    }

    private static Map<String, Object> row(Store store, Store.User viewer, Store.Post post) {
        Store.User author = store.byId(post.userId);
        List<String> images = images(post);
        int likes = 0;
        for (String key : store.likes.keySet()) {
            if (key.endsWith(">" + post.id)) {
                likes++;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("dy_id", post.id);
        row.put("id", author.id);
        row.put("userid", author.id);
        row.put("name", author.name);
        row.put("sex", author.sex);
        row.put("age", author.age);
        row.put("head_100", author.head);
        row.put("head_300", author.head);
        row.put("content", post.content);
        row.put("addtime", time(post.time));
        row.put("citys", post.city);
        row.put("num", likes);
        row.put("isthumbsup", viewer != null && store.likes.containsKey(viewer.id + ">" + post.id) ? 1 : 0);
        row.put("love", viewer != null && store.follows(viewer.id, author.id) ? 1 : 0);
        row.put("is_comment", parse(post.isComment, 0));
        row.put("is_vip", "男".equals(author.sex) && author.vip() ? 1 : 0);
        row.put("nvshen", author.nvshen);
        row.put("is_identity_authentication", author.is_identity_authentication);
        row.put("masterimg", images);
        row.put("mediumImage", images);
        row.put("sumbImage", images);
        return row;
    }

    /** The post's picture paths; [""] when it has none (the lists' adapters read the first entry). */
    private static List<String> images(Store.Post post) {
        List<String> images = new ArrayList<>();
        for (String path : post.masterimg.split(",")) {
            if (!path.trim().isEmpty()) {
                images.add(path.trim());
            }
        }
        if (images.isEmpty()) {
            images.add("");
        }
        return images;
    }

    private static Store.Post post(Store store, String id) {
        synchronized (store) {
            for (Store.Post post : store.posts) {
                if (post.id.equals(id)) {
                    return post;
                }
            }
        }
        return null;
    }

    /** A member (men) or a goddess (women). */
    private static boolean privileged(Store.User user) {
        return "男".equals(user.sex) ? user.vip() : "1".equals(user.nvshen);
    }

    private static int postQuota(Store.User user) {
        return privileged(user) ? 10 : "2".equals(user.is_identity_authentication) ? 3 : 1;
    }

    private static int commentQuota(Store.User user) {
        return privileged(user) ? 30 : "2".equals(user.is_identity_authentication) ? 10 : 3;
    }

    private static Map<String, Object> overQuota(Store.User user, String msg) {
        if (!"2".equals(user.is_identity_authentication)) {
            return ApiServer.answer(204, msg);
        }
        return privileged(user) ? ApiServer.answer(206, msg) : ApiServer.answer(205, msg);
    }

    private static int postsToday(Store store, Store.User user) {
        String today = day(System.currentTimeMillis());
        int count = 0;
        synchronized (store) {
            for (Store.Post post : store.posts) {
                if (post.userId.equals(user.id) && day(post.time).equals(today)) {
                    count++;
                }
            }
        }
        return count;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
