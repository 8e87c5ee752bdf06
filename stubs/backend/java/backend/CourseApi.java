// Part of the backend replacement (see Backend): signing up for a course and paying for it with coupons,
// the teachers recommended after, my courses with their class times, and rating them.
package backend;

import static backend.UserApi.answer;
import static backend.UserApi.status;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class CourseApi {
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final Store store;

    CourseApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Request, Map<String, Object>>> actions) {
        actions.put("zmcedit", this::signUpPage);
        actions.put("zmcedits", this::price);
        actions.put("zmceditspost", this::buy);
        actions.put("zmcsuccess", this::recommended);
        actions.put("zmcyhq", this::coupons);
        actions.put("umtmcourse", this::myCourses);
        actions.put("umtmcosinger", this::myCourse);
        actions.put("umtcsk", this::classTimes);
        actions.put("umtdplist", this::toRate);
        actions.put("umtdpadd", this::rate);
    }

    private List<Store.Enrolment> enrolmentsOf(String field, String value) {
        List<Store.Enrolment> list = new ArrayList<>();
        for (Store.Enrolment enrolment : store.enrolments) {
            if ((field.equals("uid") ? enrolment.uid : enrolment.kid).equals(value)) {
                list.add(enrolment);
            }
        }
        return list;
    }

    /** The course with its learners; kkbm 2 while it is open and this user has no place on it. */
    private Map<String, Object> signUpPage(Request r) {
        Store.Course c = store.course(r.get("kid"));
        if (c == null) {
            return status(1);
        }
        Store.Teacher t = store.teacher(c.tid);
        List<Map<String, Object>> ylist = new ArrayList<>();
        for (Store.Enrolment enrolment : enrolmentsOf("kid", c.kid)) {
            Store.User learner = store.userById(enrolment.uid);
            ylist.add(answer("uimg", learner.uimg, "uname", learner.uname, "utimes", enrolment.times, "utel", learner.tel));
        }
        boolean open = c.kstate.equals("1") && store.enrolment(r.get("uid"), c.kid) == null;
        return answer("kname", c.kname, "kaddr", store.school(t.school).address,
                "knji", TeacherApi.name(store.grades, t.grade), "kbewrite", c.intro, "kmoney", c.kmoney, "knum", c.knum,
                "knumber", String.valueOf(ylist.size()), "kbend", c.start, "kimage", "0", "kkbm", open ? 2 : 1,
                "ylist", ylist);
    }

    /** The course is bought whole: its lessons, its price and the referral code of the user's referrer. */
    private Map<String, Object> price(Request r) {
        Store.Course c = store.course(r.get("kid"));
        Store.User user = store.userById(r.get("uid"));
        if (c == null || user == null) {
            return status(1);
        }
        return answer("zcount", c.knum, "zmoney", c.kmoney, "zcmoney", c.kmoney,
                "utjm", user.referrer.isEmpty() ? "0" : user.referrer);
    }

    /**
     * Enrols the user and takes what is left to pay after the coupons (yid) from the balance, whatever the
     * way of paying: a card payment was credited to the balance first. num 1 when the user has a place
     * already, a coupon is not the user's to use, or the balance is short.
     */
    private Map<String, Object> buy(Request r) {
        Store.User user = store.userById(r.get("uid"));
        Store.Course c = store.course(r.get("kid"));
        if (user == null || c == null || store.enrolment(user.uid, c.kid) != null) {
            return status(1);
        }
        List<Store.Coupon> used = new ArrayList<>();
        BigDecimal discount = BigDecimal.ZERO;
        for (String yid : r.get("yid").split(",")) {
            if (yid.isEmpty() || yid.equals("0")) {
                continue;
            }
            Store.Coupon coupon = Store.byId(store.coupons, y -> y.yid, yid);
            if (coupon == null || !coupon.uid.equals(user.uid) || usable(coupon) != 1) {
                return status(1);
            }
            used.add(coupon);
            discount = discount.add(new BigDecimal(coupon.ymoney));
        }
        BigDecimal due = new BigDecimal(c.kmoney).subtract(discount).max(BigDecimal.ZERO);
        if (!WalletApi.pay(user, due)) {
            return status(1);
        }
        for (Store.Coupon coupon : used) {
            coupon.used = true;
        }
        store.enrolments.add(new Store.Enrolment(user.uid, c.kid, LocalDate.now().toString()));
        store.bills.add(new Store.Bill(user.uid, c.kname, c.kmoney, c.knum, WalletApi.plain(due.negate()), c.ktype));
        return status(2);
    }

    /** The recommended teachers of the region, but the course's own. */
    private Map<String, Object> recommended(Request r) {
        Store.Course c = store.course(r.get("kid"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Teacher t : store.teachers) {
            if (store.cityOf(t).equals(r.get("regionid")) && t.tui.equals("2") && (c == null || !c.tid.equals(t.tid))) {
                list.add(TeacherApi.row(store, t));
            }
        }
        return list.isEmpty() ? status(1) : status(2, "list", list);
    }

    /** ybs 1: usable; 2: used; 3: expired. */
    private static int usable(Store.Coupon coupon) {
        return coupon.used ? 2 : coupon.yendtime.compareTo(LocalDate.now().toString()) < 0 ? 3 : 1;
    }

    private Map<String, Object> coupons(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Coupon coupon : store.coupons) {
            if (coupon.uid.equals(r.get("uid"))) {
                list.add(answer("yid", coupon.yid, "ymoney", coupon.ymoney, "ystarttime", "",
                        "yendtimes", coupon.yendtime, "ybs", String.valueOf(usable(coupon)), "choosed", false));
            }
        }
        return list.isEmpty() ? status(1) : status(2, "ylist", list);
    }

    private Map<String, Object> myCourses(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Enrolment enrolment : enrolmentsOf("uid", r.get("uid"))) {
            Store.Course c = store.course(enrolment.kid);
            list.add(answer("kcid", c.kid, "kctype", c.shownType(), "kcname", c.kname, "kcmoney", c.kmoney, "kcnum", c.knum));
        }
        return answer("kenum", list.isEmpty() ? 1 : 2, "kelist", list);
    }

    private Map<String, Object> myCourse(Request r) {
        Store.Course c = store.course(r.get("kid"));
        if (c == null) {
            return status(1);
        }
        Store.Teacher t = store.teacher(c.tid);
        Store.School school = store.school(t.school);
        return answer("kid", c.kid, "kname", c.kname, "knji", TeacherApi.name(store.grades, t.grade), "knum", c.knum,
                "kmoney", c.kmoney, "knumber", String.valueOf(enrolmentsOf("kid", c.kid).size()), "ktname", t.name,
                "ktype", c.shownType(), "kschool", school.name, "kaddr", school.address, "kbewrite", c.intro, "kimg", "0");
    }

    private Map<String, Object> classTimes(Request r) {
        Store.Course c = store.course(r.get("kid"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; c != null && i < c.times.size(); i++) {
            list.add(answer("course_time_id", String.valueOf(i + 1), "course_time_cid", c.kid,
                    "course_time_time", c.times.get(i).time, "course_time_state", c.times.get(i).state));
        }
        return answer("list", list);
    }

    private Store.Rating ratingOf(String uid, String kid) {
        for (Store.Rating rating : store.ratings) {
            if (rating.uid.equals(uid) && rating.kid.equals(kid)) {
                return rating;
            }
        }
        return null;
    }

    /** The user's courses, not rated yet (wlist) and rated (ylist, with the stars given and the text). */
    private Map<String, Object> toRate(Request r) {
        List<Map<String, Object>> wlist = new ArrayList<>();
        List<Map<String, Object>> ylist = new ArrayList<>();
        for (Store.Enrolment enrolment : enrolmentsOf("uid", r.get("uid"))) {
            Store.Course c = store.course(enrolment.kid);
            Map<String, Object> row = answer("kid", c.kid, "kname", c.kname, "kmoney", c.kmoney, "knum", c.knum);
            Store.Rating rating = ratingOf(enrolment.uid, c.kid);
            if (rating == null) {
                wlist.add(row);
                continue;
            }
            double sum = 0;
            for (String mark : Arrays.asList(rating.tonea, rating.toneb, rating.tonec, rating.toned, rating.tonee)) {
                sum += Double.parseDouble(mark);
            }
            row.put("zcount", String.valueOf(Math.round(sum / 5)));
            row.put("ylists", List.of(answer("content", rating.content, "uhcontent", rating.reply)));
            ylist.add(row);
        }
        return answer("wnum", wlist.isEmpty() ? 1 : 2, "wlist", wlist, "ynum", ylist.isEmpty() ? 1 : 2, "ylist", ylist);
    }

    /** num 1: no place on the course or no text; 3: rated already; 2: stored. */
    private Map<String, Object> rate(Request r) {
        if (store.enrolment(r.get("uid"), r.get("kid")) == null || r.get("content").trim().isEmpty()) {
            return status(1);
        }
        if (ratingOf(r.get("uid"), r.get("kid")) != null) {
            return status(3);
        }
        Store.Rating rating = new Store.Rating();
        rating.kid = r.get("kid");
        rating.uid = r.get("uid");
        rating.tonea = r.get("tonea");
        rating.toneb = r.get("toneb");
        rating.tonec = r.get("tonec");
        rating.toned = r.get("toned");
        rating.tonee = r.get("tonee");
        rating.content = r.get("content");
        rating.reply = "t0";
        rating.times = LocalDateTime.now().format(MINUTES);
        store.ratings.add(rating);
        return status(2);
    }
}
