// Part of the backend replacement (see Backend): the forum of each city with its banner, posts with their
// pictures, likes and replies, and a user's own posts.
package backend;

import static backend.UserApi.IMAGES;
import static backend.UserApi.answer;
import static backend.UserApi.status;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class ForumApi {
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final Store store;
    private int replies;

    ForumApi(Store store) {
        this.store = store;
        for (Store.ForumPost post : store.forum) {
            for (Store.Reply reply : post.replies) {
                reply.id = "r" + ++replies;
            }
        }
    }

    void register(Map<String, Function<Request, Map<String, Object>>> actions) {
        actions.put("forumlist", this::posts);
        actions.put("forumpost", this::publish);
        actions.put("forumdet", this::post);
        actions.put("forumzan", this::like);
        actions.put("forumreply", this::reply);
        actions.put("forumdel", this::delete);
        actions.put("umtiezi", r -> {
            int mine = mine(r.get("uid")).size();
            return answer("tz", mine > 0 ? 2 : 1, "count", mine);
        });
        actions.put("forumupimg", this::upload);
    }

    private static String now() {
        return LocalDateTime.now().format(MINUTES);
    }

    private Store.ForumPost post(String id) {
        return Store.byId(store.forum, p -> p.id, id);
    }

    private List<Store.ForumPost> mine(String uid) {
        List<Store.ForumPost> list = new ArrayList<>();
        for (Store.ForumPost post : store.forum) {
            if (post.uid.equals(uid)) {
                list.add(post);
            }
        }
        return list;
    }

    private static boolean repliedBy(Store.ForumPost post, String uid) {
        for (Store.Reply reply : post.replies) {
            if (reply.uid.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** A page of the city's posts, newest first, with the city's banner; numlist 1 past the last page. */
    private Map<String, Object> posts(Request r) {
        List<Store.ForumPost> city = new ArrayList<>();
        for (Store.ForumPost post : store.forum) {
            if (post.rid.equals(r.get("rid"))) {
                city.add(post);
            }
        }
        city.sort(Comparator.comparing((Store.ForumPost p) -> p.times).thenComparingInt(p -> Integer.parseInt(p.id)).reversed());
        int from = Integer.parseInt(r.get("page")) * TeacherApi.PAGE;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.ForumPost post : city.subList(Math.min(from, city.size()), Math.min(from + TeacherApi.PAGE, city.size()))) {
            Store.User author = store.userById(post.uid);
            list.add(answer("id", post.id, "cid", "1", "img", author.uimg.isEmpty() ? null : author.uimg,
                    "name", author.uname, "content", post.content, "type", store.region(post.rid).name,
                    "tietype", post.tietype, "image", post.image, "times", post.times,
                    "zan", String.valueOf(post.likes.size()), "uzan", post.likes.contains(r.get("uid")) ? "2" : "1",
                    "hui", String.valueOf(post.replies.size()), "uhtie", repliedBy(post, r.get("uid")) ? "2" : "1"));
        }
        List<Map<String, String>> banlist = new ArrayList<>();
        for (Map<String, String> banner : store.banners) {
            if (banner.get("rid").equals(r.get("rid"))) {
                banlist.add(banner);
            }
        }
        return status(2, "numlist", list.isEmpty() ? 1 : 2, "list", list, "banlist", banlist);
    }

    private Map<String, Object> publish(Request r) {
        if (store.userById(r.get("uid")) == null || r.get("content").trim().isEmpty() || store.region(r.get("rid")) == null) {
            return status(1);
        }
        Store.ForumPost post = new Store.ForumPost();
        int last = 0;
        for (Store.ForumPost p : store.forum) {
            last = Math.max(last, Integer.parseInt(p.id));
        }
        post.id = String.valueOf(last + 1);
        post.uid = r.get("uid");
        post.rid = r.get("rid");
        post.content = r.get("content");
        post.image = r.get("image");
        post.times = now();
        store.forum.add(post);
        return status(2);
    }

    /** The post with a page of its replies; num 1 past the last page of replies. */
    private Map<String, Object> post(Request r) {
        Store.ForumPost post = post(r.get("id"));
        if (post == null) {
            return status(1, "img", "0", "name", "", "content", "", "times", "", "kem", "", "zancount", "0",
                    "uzan", "1", "huicount", "0", "image", "0");
        }
        Store.User author = store.userById(post.uid);
        List<Map<String, Object>> huilist = new ArrayList<>();
        int from = Integer.parseInt(r.get("page")) * TeacherApi.PAGE;
        for (Store.Reply reply : post.replies.subList(Math.min(from, post.replies.size()),
                Math.min(from + TeacherApi.PAGE, post.replies.size()))) {
            Store.User user = store.userById(reply.uid);
            Store.Reply to = Store.byId(post.replies, x -> x.id, reply.to);
            huilist.add(answer("uid", reply.id, "uids", reply.uid, "uname", user.uname,
                    "unamed", to == null ? null : store.userById(to.uid).uname, "ucontent", reply.content,
                    "utimes", reply.times, "uimage", IMAGES + user.uimg, "ubs", "1", "uidsd", to == null ? "" : to.uid));
        }
        return status(huilist.isEmpty() ? 1 : 2, "img", author.uimg.isEmpty() ? "0" : IMAGES + author.uimg,
                "name", author.uname, "content", post.content, "times", post.times, "kem", store.region(post.rid).name,
                "zancount", String.valueOf(post.likes.size()), "uzan", post.likes.contains(r.get("uid")) ? "2" : "1",
                "huicount", String.valueOf(post.replies.size()), "image", post.image.isEmpty() ? "0" : post.image,
                "huilist", huilist);
    }

    /** shou 1: no such post or user; 4: liked already; 2: liked. */
    private Map<String, Object> like(Request r) {
        Store.ForumPost post = post(r.get("pid"));
        if (post == null || store.userById(r.get("uid")) == null) {
            return answer("shou", 1);
        }
        if (post.likes.contains(r.get("uid"))) {
            return answer("shou", 4);
        }
        post.likes.add(r.get("uid"));
        return answer("shou", 2);
    }

    /** A reply to the post pid, or to the reply pid within its post; shou 1 without a text or a target. */
    private Map<String, Object> reply(Request r) {
        Store.ForumPost post = post(r.get("pid"));
        for (Store.ForumPost p : store.forum) {
            if (post == null && Store.byId(p.replies, x -> x.id, r.get("pid")) != null) {
                post = p;
            }
        }
        if (post == null || store.userById(r.get("uid")) == null || r.get("content").trim().isEmpty()) {
            return answer("shou", 1);
        }
        Store.Reply reply = new Store.Reply();
        reply.id = "r" + ++replies;
        reply.uid = r.get("uid");
        reply.to = post.id.equals(r.get("pid")) ? "" : r.get("pid");
        reply.content = r.get("content");
        reply.times = now();
        post.replies.add(reply);
        return answer("shou", 2);
    }

    /** Only the author deletes a post. */
    private Map<String, Object> delete(Request r) {
        Store.ForumPost post = post(r.get("fid"));
        return status(post != null && post.uid.equals(r.get("uid")) && store.forum.remove(post) ? 2 : 1);
    }

    /** Stores an uploaded picture under Public/images/ and answers its name. */
    private Map<String, Object> upload(Request r) {
        byte[] image = r.file("image");
        if (store.userById(r.get("uid")) == null || image == null || image.length == 0) {
            return status(1);
        }
        String name = "bbs" + r.get("uid") + "_" + store.files.size() + ".jpg";
        store.files.put("/Public/images/" + name, image);
        return status(2, "img", name);
    }
}
