// Part of the backend replacement (see Backend): users, login and the caller's region.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

final class UserApi {
    static final String IMAGES = "http://203.0.113.10/Public/images/";
    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Map<String, String>, Map<String, Object>>> actions) {
        actions.put("umtips", p -> region(store.defaultCity()));
        actions.put("umdlu", this::login);
    }

    /** num 3: unknown tel; 1: wrong password; 2: the user and the user's region. */
    private Map<String, Object> login(Map<String, String> p) {
        Store.User user = store.userByTel(p.getOrDefault("tel", ""));
        if (user == null) {
            return Map.of("num", 3);
        }
        if (!user.pwd.equals(p.get("pwd"))) {
            return Map.of("num", 1);
        }
        user.telbs = p.getOrDefault("telbs", "");
        Map<String, Object> answer = region(store.region(user.regionid));
        answer.put("num", 2);
        answer.put("list", fields(user));
        return answer;
    }

    private static Map<String, Object> region(Store.Region city) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("regionid", city.id);
        answer.put("regionname", city.name);
        return answer;
    }

    /** What login and registration answer of a user (the app's LoginBean). */
    static Map<String, Object> fields(Store.User user) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("uid", user.uid);
        list.put("utel", user.tel);
        list.put("uname", user.uname);
        list.put("btjm", user.btjm);
        list.put("utmoney", user.utmoney);
        list.put("unum", user.unum);
        list.put("ymoney", user.ymoney);
        list.put("urls", "");
        list.put("uimg", IMAGES + user.uimg);
        list.put("ubs", user.ubs);
        return list;
    }
}
