// Part of the backend replacement (see Backend): the micro-lessons (微课) with their banner, a lesson with its
// series' episodes, likes and dislikes, buying lessons and my bought lessons.
package backend;

import static backend.UserApi.answer;
import static backend.UserApi.status;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class WeikeApi {
    private final Store store;

    WeikeApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Request, Map<String, Object>>> actions) {
        actions.put("zslist", this::lessons);
        actions.put("zsinger", this::lesson);
        actions.put("zszan", this::vote);
        actions.put("zsmyships", r -> {
            Store.Video v = video(r.get("pid"));
            return v == null ? status(1) : status(2, "list", fields(v, r.get("uid")));
        });
        actions.put("zseditpost", this::buy);
        actions.put("zsmyship", this::mine);
    }

    private Store.Video video(String id) {
        return Store.byId(store.videos, v -> v.id, id);
    }

    private boolean bought(String uid, String vid) {
        for (Map<String, String> purchase : store.purchases) {
            if (purchase.get("uid").equals(uid) && purchase.get("vid").equals(vid)) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> row(Store.Video v) {
        return answer("id", v.id, "title", v.title, "tname", store.teacher(v.tid).name, "bewrite", v.bewrite, "img", v.img);
    }

    /** A page of the lessons of the grade (nji), subject (kem) and title sent, and the banner. */
    private Map<String, Object> lessons(Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Store.Video v : store.videos) {
            if ((r.get("nji").isEmpty() || r.get("nji").equals(v.grade)) && (r.get("kem").isEmpty() || r.get("kem").equals(v.subject))
                    && v.title.contains(r.get("title"))) {
                found.add(row(v));
            }
        }
        int from = Integer.parseInt(r.get("page")) * TeacherApi.PAGE;
        List<Map<String, Object>> page = found.subList(Math.min(from, found.size()), Math.min(from + TeacherApi.PAGE, found.size()));
        return answer("num", page.isEmpty() ? 1 : 2, "list", page, "bnum", store.weikeBanners.isEmpty() ? 1 : 2,
                "blist", store.weikeBanners);
    }

    /** The lesson as the details read it; zannum 1 disliked, 2 liked, 3 no user, 0 neither. */
    private Map<String, Object> fields(Store.Video v, String uid) {
        Store.Teacher t = store.teacher(v.tid);
        Map<String, String> votes = store.votes.getOrDefault(v.id, Map.of());
        int likes = 0;
        for (String vote : votes.values()) {
            likes += vote.equals("1") ? 1 : 0;
        }
        String mine = votes.get(uid);
        return answer("ztitle", v.title, "zkid", v.id, "zimg", v.img, "timg", "teacher" + t.tid + ".png", "tname", t.name,
                "zbewrite", v.bewrite, "tbewrite", t.intro, "zding", String.valueOf(likes),
                "zcai", String.valueOf(votes.size() - likes), "zmoney", v.money, "zvedio", v.vedio,
                "zannum", store.userById(uid) == null ? 3 : mine == null ? 0 : mine.equals("1") ? 2 : 1);
    }

    /** The lesson with the episodes of its series; an episode's snum: 1 to buy, 2 bought or free, 3 no user. */
    private Map<String, Object> lesson(Request r) {
        Store.Video v = video(r.get("zid"));
        if (v == null) {
            return status(1);
        }
        List<Map<String, Object>> slist = new ArrayList<>();
        for (Store.Video e : store.videos) {
            if (e.series.equals(v.series)) {
                int snum = store.userById(r.get("uid")) == null ? 3 : e.money.equals("0") || bought(r.get("uid"), e.id) ? 2 : 1;
                slist.add(answer("sid", e.id, "stitle", e.title, "svedio", e.vedio, "smoney", e.money, "snum", snum,
                        "checked", false));
            }
        }
        Map<String, Object> list = fields(v, r.get("uid"));
        list.put("snum", 2);
        list.put("slist", slist);
        return answer("list", list);
    }

    /** cai 1 like, 2 dislike; num 4: liked already, 3: disliked already, 1: no such user or lesson, 2: counted. */
    private Map<String, Object> vote(Request r) {
        if (store.userById(r.get("uid")) == null || video(r.get("kid")) == null) {
            return status(1);
        }
        Map<String, String> votes = store.votes.computeIfAbsent(r.get("kid"), k -> new HashMap<>());
        String earlier = votes.putIfAbsent(r.get("uid"), r.get("cai"));
        return status(earlier == null ? 2 : earlier.equals("1") ? 4 : 3);
    }

    /** Takes the lesson's price from the balance, whatever the way of paying: a card payment was credited first. */
    private Map<String, Object> buy(Request r) {
        Store.User user = store.userById(r.get("uid"));
        Store.Video v = video(r.get("kid"));
        if (user == null || v == null || bought(user.uid, v.id) || !WalletApi.pay(user, new BigDecimal(v.money))) {
            return status(1);
        }
        store.purchases.add(Map.of("uid", user.uid, "vid", v.id));
        store.bills.add(new Store.Bill(user.uid, v.title, v.money, "1", WalletApi.plain(new BigDecimal(v.money).negate()), "3"));
        return status(2);
    }

    private Map<String, Object> mine(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Video v : store.videos) {
            if (bought(r.get("uid"), v.id)) {
                list.add(row(v));
            }
        }
        int from = Integer.parseInt(r.get("page")) * TeacherApi.PAGE;
        return answer("list", list.subList(Math.min(from, list.size()), Math.min(from + TeacherApi.PAGE, list.size())));
    }
}
