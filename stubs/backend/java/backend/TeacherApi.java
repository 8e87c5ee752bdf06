// Part of the backend replacement (see Backend): regions, campuses, subjects and grades, the teacher list
// and search, a teacher's details, favourite teachers and applications to teach.
package backend;

import static backend.UserApi.IMAGES;
import static backend.UserApi.answer;
import static backend.UserApi.status;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class TeacherApi {
    static final int PAGE = 5;
    private final Store store;

    TeacherApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Request, Map<String, Object>>> actions) {
        actions.put("region", r -> regions(r.get("class").equals("1") ? "0" : r.get("riid")));
        actions.put("school", this::campuses);
        actions.put("xmnj", this::subjectsOrGrades);
        actions.put("zmlistpage", r -> teachers(r, r.get("njiid"), Integer.parseInt(r.get("page"))));
        actions.put("zmlist", r -> teachers(r, r.get("njid"), -1));
        actions.put("zmtsinger", this::details);
        actions.put("umscteacher", this::keep);
        actions.put("umsclist", this::favourites);
        actions.put("umscteacherdel", r -> status(store.setOf(store.favourites, r.get("uid")).remove(r.get("tid")) ? 2 : 1));
        actions.put("zmteacjia", this::apply);
    }

    /** The cities (parent "0") or the areas of a city. */
    private Map<String, Object> regions(String parent) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Region region : store.regions) {
            if (region.parent.equals(parent)) {
                list.add(answer("id", region.id, "name", region.name, "checked", false));
            }
        }
        return list.isEmpty() ? status(1) : status(2, "list", list);
    }

    private Map<String, Object> campuses(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.School school : store.schools) {
            if (school.area.equals(r.get("scid"))) {
                list.add(answer("id", school.id, "name", school.name));
            }
        }
        return list.isEmpty() ? status(1) : status(2, "list", list);
    }

    /** class 1: subjects, named in course_name_name; class 2: grades, named in course_name_nianj with "0" as the name. */
    private Map<String, Object> subjectsOrGrades(Request r) {
        boolean subjects = r.get("class").equals("1");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Named named : subjects ? store.subjects : store.grades) {
            list.add(answer("course_name_id", named.id, "course_name_name", subjects ? named.name : "0",
                    "course_name_nianj", subjects ? "0" : named.name));
        }
        return status(2, "list", list);
    }

    /**
     * The teachers of the city that match every filter sent, by price when pxid asks (1 rising, 2 falling);
     * page -1 is all of them, otherwise pages of PAGE. No teacher gives the list "null".
     */
    private Map<String, Object> teachers(Request r, String grade, int page) {
        List<Store.Teacher> found = new ArrayList<>();
        for (Store.Teacher t : store.teachers) {
            if (store.cityOf(t).equals(r.get("regionid")) && matches(r.get("schoolid"), t.school)
                    && matches(r.get("kemid"), t.subject) && matches(grade, t.grade) && matches(r.get("sexid"), t.sex)
                    && t.name.contains(r.get("tname"))) {
                found.add(t);
            }
        }
        Comparator<Store.Teacher> byPrice = Comparator.comparingInt(t -> Integer.parseInt(t.price));
        if (r.get("pxid").equals("1")) {
            found.sort(byPrice);
        } else if (r.get("pxid").equals("2")) {
            found.sort(byPrice.reversed());
        }
        if (page >= 0) {
            found = found.subList(Math.min(page * PAGE, found.size()), Math.min(page * PAGE + PAGE, found.size()));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Teacher t : found) {
            list.add(row(store, t));
        }
        return status(2, "list", list.isEmpty() ? "null" : list);
    }

    /** A teacher as the lists of teachers show one. */
    static Map<String, Object> row(Store store, Store.Teacher t) {
        return answer("tid", t.tid, "ztimg", avatar(t), "zname", t.name, "zmoney", t.price,
                "zkem", name(store.subjects, t.subject), "grade", name(store.grades, t.grade), "zfen", score(store, t)[5],
                "zschool", store.school(t.school).name, "zsage", t.years, "zrens", t.students, "ztui", t.tui,
                "zctype", t.type, "lks", t.students);
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    static String name(List<Store.Named> names, String id) {
        return Store.byId(names, n -> n.id, id).name;
    }

    static String avatar(Store.Teacher t) {
        return IMAGES + "teacher" + t.tid + ".png";
    }

    /** The averages of the teacher's ratings: the five marks, their mean, the parents and the ratings. */
    static String[] score(Store store, Store.Teacher t) {
        double[] sums = new double[5];
        List<String> parents = new ArrayList<>();
        int count = 0;
        for (Store.Rating rating : store.ratings) {
            if (t.tid.equals(store.course(rating.kid).tid)) {
                String[] marks = {rating.tonea, rating.toneb, rating.tonec, rating.toned, rating.tonee};
                for (int i = 0; i < 5; i++) {
                    sums[i] += Double.parseDouble(marks[i]);
                }
                if (!parents.contains(rating.uid)) {
                    parents.add(rating.uid);
                }
                count++;
            }
        }
        String[] score = new String[8];
        double total = 0;
        for (int i = 0; i < 5; i++) {
            score[i] = count == 0 ? "0" : String.format(Locale.ROOT, "%.1f", sums[i] / count);
            total += count == 0 ? 0 : sums[i] / count;
        }
        score[5] = String.format(Locale.ROOT, "%.1f", total / 5);
        score[6] = String.valueOf(parents.size());
        score[7] = String.valueOf(count);
        return score;
    }

    private Map<String, Object> details(Request r) {
        Store.Teacher t = store.teacher(r.get("tid"));
        if (t == null) {
            return status(1, "knumd", 1, "dnumd", 1);
        }
        Store.School school = store.school(t.school);
        String[] score = score(store, t);
        List<Store.Course> klist = new ArrayList<>();
        for (Store.Course course : store.courses) {
            if (course.tid.equals(t.tid)) {
                klist.add(course);
            }
        }
        List<Store.Post> posts = TeacherPagesApi.postsOf(store, t.tid);
        return answer("tid", t.tid, "tname", t.name, "tsex", t.sex, "timg", avatar(t),
                "ttimg", "", "tvideo", "", "turl", "", "kname", name(store.subjects, t.subject), "xid", school.id,
                "school", school.name, "stel", school.tel, "surl", "", "tbewrite", t.intro, "sbewrite", school.address,
                "lks", t.students, "tjl", t.resume, "zhub", score[0], "shir", score[1], "beik", score[2],
                "xiaoq", score[3], "fuw", score[4], "zongf", score[5], "jpj", score[6], "zpj", score[7],
                "udzan", "1", "uhtie", "1", "knumd", klist.isEmpty() ? 1 : 2, "klist", klist,
                "dnumd", posts.isEmpty() ? 1 : 2, "dtlist", posts.isEmpty() ? "" : TeacherPagesApi.fields(store, posts.get(0), r.get("uid")));
    }

    /** num 1: no such user or teacher; 3: already kept; 2: kept. */
    private Map<String, Object> keep(Request r) {
        if (store.userById(r.get("uid")) == null || store.teacher(r.get("tid")) == null) {
            return status(1);
        }
        return status(store.setOf(store.favourites, r.get("uid")).add(r.get("tid")) ? 2 : 3);
    }

    /** The kept teachers, each as {uid: the teacher's id, uname, uimg}. */
    private Map<String, Object> favourites(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String tid : store.setOf(store.favourites, r.get("uid"))) {
            Store.Teacher t = store.teacher(tid);
            list.add(answer("uid", t.tid, "uname", t.name, "uimg", avatar(t)));
        }
        return list.isEmpty() ? status(1) : status(2, "list", list);
    }

    /** num 1: a field is empty; 3: this phone has applied; 2: stored. */
    private Map<String, Object> apply(Request r) {
        Map<String, String> application = new HashMap<>();
        for (String field : new String[]{"name", "tel", "nling", "sex", "bschool", "zkem", "jli"}) {
            if (r.get(field).trim().isEmpty()) {
                return status(1);
            }
            application.put(field, r.get(field));
        }
        return status(store.applications.putIfAbsent(r.get("tel"), application) == null ? 2 : 3);
    }

}
