// Part of the backend replacement (see Backend): a teacher's introduction, the parents' ratings of the
// teacher's courses, the teacher's posts with their comments, and the campus pages.
package backend;

import static backend.UserApi.IMAGES;
import static backend.UserApi.answer;
import static backend.UserApi.status;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class TeacherPagesApi {
    private static final String CAMPUS_PAGE = "/Public/school/%s.html";
    private final Store store;

    TeacherPagesApi(Store store) {
        this.store = store;
        for (Store.School school : store.schools) {
            store.pages.put(String.format(CAMPUS_PAGE, school.id), "<html><body><h3>" + school.name + "</h3><p>地址: "
                    + school.address + "</p><p>电话: " + school.tel + "</p></body></html>");
        }
    }

    void register(Map<String, Function<Request, Map<String, Object>>> actions) {
        actions.put("zmteacsinger", this::introduction);
        actions.put("zmjsinger", this::ratings);
        actions.put("zmjsingers", r -> answer("plists", comments(r.get("kid"))));
        actions.put("zmjlist", this::posts);
        actions.put("zmjlistsinger", this::post);
        actions.put("zmjjschool", r -> store.school(r.get("sid")) == null ? status(1)
                : status(2, "url", "http://203.0.113.69" + String.format(CAMPUS_PAGE, r.get("sid"))));
    }

    /** The six sections, each a text and its pictures; "0" where there is none. */
    private Map<String, Object> introduction(Request r) {
        Store.Teacher t = store.teacher(r.get("tid"));
        if (t == null) {
            return status(1);
        }
        Map<String, Object> answer = answer("bewrite", t.intro);
        for (String section : new String[]{"wep", "hoa", "range", "case", "exp"}) {
            answer.put(section, t.profile.getOrDefault(section, "0"));
        }
        for (String section : new String[]{"wep", "hoa", "bewrite", "range", "case", "exp"}) {
            answer.put(section + "img", "0");
        }
        return answer;
    }

    /** The teacher's scores and, per rated course, its ratings. */
    private Map<String, Object> ratings(Request r) {
        Store.Teacher t = store.teacher(r.get("tid"));
        if (t == null) {
            return status(1, "pnum", "1");
        }
        String[] score = TeacherApi.score(store, t);
        List<Map<String, Object>> plist = new ArrayList<>();
        for (Store.Course c : store.courses) {
            List<Map<String, Object>> comments = comments(c.kid);
            if (c.tid.equals(t.tid) && !comments.isEmpty()) {
                String latest = "";
                for (Store.Rating rating : store.ratings) {
                    latest = rating.kid.equals(c.kid) && rating.times.compareTo(latest) > 0 ? rating.times : latest;
                }
                plist.add(answer("kid", c.kid, "pname", c.kname, "ptype", c.ktype, "ptimes", latest,
                        "pcount", String.valueOf(comments.size()), "plists", comments));
            }
        }
        return answer("zhub", score[0], "shir", score[1], "beik", score[2], "xiaoq", score[3], "fuw", score[4],
                "zongf", score[5], "jpj", score[6], "zpj", score[7], "pnum", plist.isEmpty() ? "1" : "2", "plist", plist);
    }

    /** The ratings of a course as comments: the parent, the text and the teacher's reply. */
    private List<Map<String, Object>> comments(String kid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Rating rating : store.ratings) {
            if (rating.kid.equals(kid)) {
                Store.User parent = store.userById(rating.uid);
                list.add(answer("uimg", IMAGES + parent.uimg, "uname", parent.uname, "ucontent", rating.content,
                        "uhcontent", rating.reply));
            }
        }
        return list;
    }

    /** The teacher's posts, newest first. */
    static List<Store.Post> postsOf(Store store, String tid) {
        List<Store.Post> posts = new ArrayList<>();
        for (Store.Post post : store.posts) {
            if (post.tid.equals(tid)) {
                posts.add(post);
            }
        }
        posts.sort(Comparator.comparing((Store.Post p) -> p.times).reversed());
        return posts;
    }

    /** A post as the app reads it; udzan and uhtie are "2" when the user liked or commented it. */
    static Map<String, Object> fields(Store store, Store.Post post, String uid) {
        Store.Teacher t = store.teacher(post.tid);
        boolean commented = false;
        for (Store.Comment comment : post.comments) {
            commented |= comment.uid.equals(uid);
        }
        return answer("did", post.did, "dimage", "teacher" + t.tid + ".png", "dname", t.name,
                "dkname", TeacherApi.name(store.subjects, t.subject), "dcontent", post.content, "dtimes", post.times,
                "dimg", "", "dhcount", String.valueOf(post.comments.size()), "ddcount", String.valueOf(post.likes.size()),
                "udzan", post.likes.contains(uid) ? "2" : "1", "uhtie", commented ? "2" : "1");
    }

    private Map<String, Object> posts(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Post post : postsOf(store, r.get("tid"))) {
            list.add(fields(store, post, r.get("uid")));
        }
        return list.isEmpty() ? status(1) : status(2, "dtlist", list);
    }

    private Map<String, Object> post(Request r) {
        Store.Post post = Store.byId(store.posts, p -> p.did, r.get("did"));
        if (post == null) {
            return status(1);
        }
        List<Map<String, Object>> dlist = new ArrayList<>();
        for (Store.Comment comment : post.comments) {
            Store.User user = store.userById(comment.uid);
            dlist.add(answer("uimg", IMAGES + user.uimg, "uname", user.uname, "utimes", comment.times,
                    "ucontent", comment.content));
        }
        Map<String, Object> answer = fields(store, post, r.get("uid"));
        answer.put("dlist", dlist);
        return answer;
    }
}
