// Part of the backend replacement (see Backend): the names and avatars behind chat ids ("dshis" + a teacher's
// id, "dshi" + a user's id) and each user's contacts, who are teachers.
package backend;

import static backend.UserApi.IMAGES;
import static backend.UserApi.answer;
import static backend.UserApi.status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class ChatApi {
    private static final String TEACHER = "dshis";
    private static final String USER = "dshi";
    private final Store store;

    ChatApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Request, Map<String, Object>>> actions) {
        actions.put("hxin", r -> {
            Map<String, Object> answer = person(r.get("duid"));
            answer.put("num", 2);
            return answer;
        });
        actions.put("hxinlist", this::people);
        actions.put("chatadd", this::addContact);
        actions.put("chatlist", this::contacts);
    }

    /** {uname, uimg} of a chat id; "" for an id that names no one. */
    private Map<String, Object> person(String chatId) {
        Store.Teacher t = chatId.startsWith(TEACHER) ? store.teacher(chatId.substring(TEACHER.length())) : null;
        if (t != null) {
            return answer("uname", t.name, "uimg", TeacherApi.avatar(t));
        }
        Store.User user = chatId.startsWith(USER) ? store.userById(chatId.substring(USER.length())) : null;
        return user == null ? answer("uname", "", "uimg", "") : answer("uname", user.uname, "uimg", IMAGES + user.uimg);
    }

    /** The people of a comma list of chat ids, in its order. */
    private Map<String, Object> people(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String chatId : r.get("duid").split(",")) {
            if (!chatId.isEmpty()) {
                list.add(person(chatId));
            }
        }
        return status(2, "list", list);
    }

    /** A teacher, by id or chat id ("dshis" + id), joins the user's contacts; num 1: no such user or teacher, 3: there already. */
    private Map<String, Object> addContact(Request r) {
        String tid = r.get("other").startsWith(TEACHER) ? r.get("other").substring(TEACHER.length()) : r.get("other");
        if (store.userById(r.get("muid")) == null || store.teacher(tid) == null) {
            return status(1);
        }
        return status(store.setOf(store.contacts, r.get("muid")).add(tid) ? 2 : 3);
    }

    /** A page of the user's contacts, each as {uid: the teacher's id, uname, uimg}. */
    private Map<String, Object> contacts(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String tid : store.setOf(store.contacts, r.get("muid"))) {
            Store.Teacher t = store.teacher(tid);
            list.add(answer("uid", t.tid, "uname", t.name, "uimg", TeacherApi.avatar(t)));
        }
        int from = Integer.parseInt(r.get("page")) * TeacherApi.PAGE;
        return status(2, "list", list.subList(Math.min(from, list.size()), Math.min(from + TeacherApi.PAGE, list.size())));
    }
}
