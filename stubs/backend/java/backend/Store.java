// Part of the backend replacement (see Backend): the data it keeps, read from seed.json and grown by requests.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

final class Store {
    List<Region> regions = new ArrayList<>();
    List<User> users = new ArrayList<>();
    /** The app's latest version and the path of its package among the pages. */
    App app;
    /** Pages served as they are, by path. */
    Map<String, String> pages = new HashMap<>();
    /** Files stored by requests (uploaded images), by path. */
    transient Map<String, byte[]> files = new HashMap<>();
    transient List<String[]> feedback = new ArrayList<>();
    List<Named> subjects = new ArrayList<>();
    List<Named> grades = new ArrayList<>();
    List<School> schools = new ArrayList<>();
    List<Teacher> teachers = new ArrayList<>();
    List<Course> courses = new ArrayList<>();
    List<Rating> ratings = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    List<Map<String, String>> banks = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Bill> bills = new ArrayList<>();
    List<Enrolment> enrolments = new ArrayList<>();
    List<ForumPost> forum = new ArrayList<>();
    List<Video> videos = new ArrayList<>();
    List<Map<String, String>> purchases = new ArrayList<>();
    List<Map<String, String>> weikeBanners = new ArrayList<>();
    /** By lesson id: each user's vote, "1" like or "2" dislike. */
    transient Map<String, Map<String, String>> votes = new HashMap<>();
    List<Map<String, String>> banners = new ArrayList<>();
    /** By user id: the teachers kept as favourites, and the teachers among the chat contacts. */
    transient Map<String, Set<String>> favourites = new HashMap<>();
    transient Map<String, Set<String>> contacts = new HashMap<>();
    /** Applications to teach, by phone number. */
    transient Map<String, Map<String, String>> applications = new HashMap<>();
    transient Random random = new Random();

    static final class App {
        String version;
        String apk;
    }

    static final class Region {
        String id;
        String name;
        String parent;
    }

    static final class Named {
        String id;
        String name;
    }

    static final class School {
        String id;
        String name;
        String area;
        String tel;
        String address;
    }

    static final class Teacher {
        String tid;
        String name;
        String sex;
        String subject;
        String grade;
        String school;
        String price;
        String years;
        String students;
        String tui;
        String type;
        String intro;
        String resume;
        /** The sections of the introduction: wep, hoa, range, case, exp. */
        Map<String, String> profile = new HashMap<>();
    }

    /** A teacher's post, with the users who liked it and the comments. */
    static final class Post {
        String did;
        String tid;
        String content;
        String times;
        List<String> likes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    static final class Coupon {
        String yid;
        String uid;
        String ymoney;
        String yendtime;
        boolean used;
    }

    /** A line of a user's wallet: a purchase (ktype 1 to 3, with its price per hour and lessons) or a transfer. */
    static final class Bill {
        String uid;
        String kname;
        String kmoney;
        String knum;
        String kmoneys;
        String ktype;

        Bill(String uid, String kname, String kmoney, String knum, String kmoneys, String ktype) {
            this.uid = uid;
            this.kname = kname;
            this.kmoney = kmoney;
            this.knum = knum;
            this.kmoneys = kmoneys;
            this.ktype = ktype;
        }
    }

    static final class Comment {
        String uid;
        String content;
        String times;
    }

    static final class Course {
        String kid;
        String tid;
        String ktype;
        String kname;
        String kmoney;
        String kzmoney;
        String knum;
        String kstate;
        String start;
        String max;
        String intro;
        List<ClassTime> times = new ArrayList<>();

        /** The type as the lists of courses show it: 1 VIP, 3 班课, 4 体验课 (for ktype 1, 2, 3 and 4). */
        String shownType() {
            return new String[]{"", "1", "3", "4", "4"}[Integer.parseInt(ktype)];
        }
    }

    /** A class time of a course; state 1 报名中, 2 待授课, 3 授课中, 4 已结束. */
    static final class ClassTime {
        String time;
        String state;
    }

    /** A post of the forum of a city (rid), with its likes and replies. tietype 1 none, 2 热, 3 推, 4 火. */
    static final class ForumPost {
        String id;
        String uid;
        String rid;
        String tietype = "1";
        String content;
        String image = "";
        String times;
        List<String> likes = new ArrayList<>();
        List<Reply> replies = new ArrayList<>();
    }

    /** A reply to a post, or to another reply (to: that reply's id). Its id starts with "r". */
    static final class Reply {
        String id;
        String uid;
        String to = "";
        String content;
        String times;
    }

    /** A micro-lesson (微课); the lessons of one series are each other's episodes. */
    static final class Video {
        String id;
        String title;
        String tid;
        String grade;
        String subject;
        String money;
        String series;
        String bewrite;
        String img;
        String vedio;
    }

    /** A user's place on a course. */
    static final class Enrolment {
        String uid;
        String kid;
        String times;

        Enrolment(String uid, String kid, String times) {
            this.uid = uid;
            this.kid = kid;
            this.times = times;
        }
    }

    /** A parent's rating of a course: five marks (tonea to tonee), a text and the teacher's reply ("t0": none). */
    static final class Rating {
        String kid;
        String uid;
        String tonea;
        String toneb;
        String tonec;
        String toned;
        String tonee;
        String content;
        String reply;
        String times;
    }

    static final class User {
        String uid;
        String tel;
        String pwd;
        String uname = "";
        String ubs = "1";
        String btjm = "";
        /** The referral code of the user who referred this one, or "". */
        String referrer = "";
        String ymoney = "0";
        String utmoney = "0";
        String unum = "0";
        String uimg = "";
        String regionid;
        String telbs = "";
        String uone = "";
        String utwo = "";
        String uschool = "";
        String unji = "";
    }

    User userById(String uid) {
        return byId(users, u -> u.uid, uid);
    }

    User userByTel(String tel) {
        return byId(users, u -> u.tel, tel);
    }

    /** A code of the given number of digits, as an SMS code or a referral code. */
    String code(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    static <T> T byId(List<T> items, Function<T, String> id, String wanted) {
        for (T item : items) {
            if (id.apply(item).equals(wanted)) {
                return item;
            }
        }
        return null;
    }

    Teacher teacher(String tid) {
        return byId(teachers, t -> t.tid, tid);
    }

    Course course(String kid) {
        return byId(courses, c -> c.kid, kid);
    }

    Enrolment enrolment(String uid, String kid) {
        for (Enrolment enrolment : enrolments) {
            if (enrolment.uid.equals(uid) && enrolment.kid.equals(kid)) {
                return enrolment;
            }
        }
        return null;
    }

    School school(String id) {
        return byId(schools, s -> s.id, id);
    }

    /** The city of a teacher: its campus's area's parent. */
    String cityOf(Teacher teacher) {
        return region(school(teacher.school).area).parent;
    }

    Set<String> setOf(Map<String, Set<String>> sets, String uid) {
        return sets.computeIfAbsent(uid, u -> new LinkedHashSet<>());
    }

    Region region(String id) {
        return byId(regions, r -> r.id, id);
    }

    /** The city a caller without an account is placed in: the first city of the seed. */
    Region defaultCity() {
        for (Region region : regions) {
            if (region.parent.equals("0")) {
                return region;
            }
        }
        throw new IllegalStateException("the seed holds no city");
    }
}
