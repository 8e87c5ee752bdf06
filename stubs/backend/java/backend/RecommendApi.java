// Part of the backend replacement (see Backend): the recommendation board of a city (its courses, its
// recommended teachers and its campuses) and the paged lists behind it.
package backend;

import static backend.UserApi.answer;
import static backend.UserApi.status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class RecommendApi {
    private final Store store;

    RecommendApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Request, Map<String, Object>>> actions) {
        actions.put("zmtjb", this::board);
        actions.put("zmtkeclistpage", r -> page(courses(r.get("regionid")), r));
        actions.put("zmtteaclistpage", r -> page(teachers(r.get("regionid")), r));
        actions.put("zmtschlistpage", r -> page(campuses(r.get("regionid")), r));
    }

    private Map<String, Object> board(Request r) {
        Map<String, Object> answer = answer();
        List<?>[] lists = {courses(r.get("regionid")), teachers(r.get("regionid")), campuses(r.get("regionid"))};
        for (int i = 0; i < 3; i++) {
            answer.put("num" + (i + 1), lists[i].isEmpty() ? "1" : "2");
            answer.put("list" + (i + 1), lists[i]);
        }
        return answer;
    }

    /** One page (from 0) of TeacherApi.PAGE items; num 1 past the last. */
    private static Map<String, Object> page(List<Map<String, Object>> all, Request r) {
        int from = Integer.parseInt(r.get("page")) * TeacherApi.PAGE;
        if (from >= all.size()) {
            return status(1);
        }
        return status(2, "list", all.subList(from, Math.min(from + TeacherApi.PAGE, all.size())));
    }

    /** The courses of the city's teachers. */
    private List<Map<String, Object>> courses(String city) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Course c : store.courses) {
            if (store.cityOf(store.teacher(c.tid)).equals(city)) {
                list.add(answer("kid", c.kid, "tid", c.tid, "kctype", c.shownType(),
                        "kname", c.kname, "kmoney", c.kmoney, "knum", c.knum, "kzmoney", c.kzmoney));
            }
        }
        return list;
    }

    /** The city's teachers marked as recommended (tui 2). */
    private List<Map<String, Object>> teachers(String city) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Teacher t : store.teachers) {
            if (store.cityOf(t).equals(city) && t.tui.equals("2")) {
                list.add(answer("tid", t.tid, "tname", t.name, "timg", TeacherApi.avatar(t),
                        "tkname", TeacherApi.name(store.subjects, t.subject)));
            }
        }
        return list;
    }

    private List<Map<String, Object>> campuses(String city) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.School school : store.schools) {
            if (store.region(school.area).parent.equals(city)) {
                list.add(answer("sid", school.id, "sname", school.name));
            }
        }
        return list;
    }
}
