// Part of the backend replacement (see Backend): users, login, registration, passwords, the profile and
// the avatar, feedback, the caller's region and the app's version.
package backend;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class UserApi {
    static final String HOST = "http://203.0.113.10/";
    static final String IMAGES = HOST + "Public/images/";
    private final Store store;
    /** The SMS code sent last, by phone number, and the numbers whose reset code was checked. */
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> resettable = new HashSet<>();

    UserApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Request, Map<String, Object>>> actions) {
        actions.put("umtips", r -> region(store.defaultCity()));
        actions.put("umdlu", this::login);
        actions.put("umcheck", r -> store.userByTel(r.get("tel")) != null ? status(3, "number", "") : sendCode(r.get("tel")));
        actions.put("umregister", this::signUp);
        actions.put("umuppwd", r -> store.userByTel(r.get("tel")) == null ? status(3, "number", "") : sendCode(r.get("tel")));
        actions.put("umuppwdpost", r -> {
            if (!checkCode(r)) {
                return status(1);
            }
            resettable.add(r.get("tel"));
            return status(2);
        });
        actions.put("umuppwdposts", r -> {
            if (!resettable.contains(r.get("tel"))) {
                return status(1);
            }
            Map<String, Object> answer = setPassword(store.userByTel(r.get("tel")), null, r.get("pwd"));
            if (answer.get("num").equals(2)) {
                resettable.remove(r.get("tel"));
            }
            return answer;
        });
        actions.put("umuppwdd", r -> setPassword(store.userByTel(r.get("tel")), r.get("oldpwd"), r.get("oewpwd")));
        actions.put("umzset", this::profile);
        actions.put("umzsetpost", this::saveProfile);
        actions.put("umtsetimage", this::saveAvatar);
        actions.put("umleavs", this::feedback);
        actions.put("umdluto", r -> {
            Store.User user = store.userById(r.get("uid"));
            return user == null ? status(1, "ymoney", "0") : status(2, "ymoney", user.ymoney);
        });
        actions.put("gengxin", r -> status(2, "bbh", store.app.version, "apk", HOST + store.app.apk));
    }

    /** num 3: unknown tel; 1: wrong password; 2: the user and the user's region. */
    private Map<String, Object> login(Request r) {
        Store.User user = store.userByTel(r.get("tel"));
        if (user == null) {
            return status(3);
        }
        if (!user.pwd.equals(r.get("pwd"))) {
            return status(1);
        }
        user.telbs = r.get("telbs");
        Map<String, Object> answer = region(store.region(user.regionid));
        answer.put("num", 2);
        answer.put("list", fields(user));
        return answer;
    }

    /** A new SMS code for the tel, which the answer carries as the app expects. */
    private Map<String, Object> sendCode(String tel) {
        String code = store.code(6);
        codes.put(tel, code);
        return status(2, "number", code);
    }

    /** Whether yzm is the code sent last to tel; a code serves once. */
    private boolean checkCode(Request r) {
        return !r.get("yzm").isEmpty() && codes.remove(r.get("tel"), r.get("yzm"));
    }

    /** num 3: the tel has an account or yzm is not the code sent to it; 2: the new user, whose referrer (btjm) counts one more person. */
    private Map<String, Object> signUp(Request r) {
        Store.Region city = store.defaultCity();
        Map<String, Object> answer = region(city);
        if (store.userByTel(r.get("tel")) != null || !checkCode(r)) {
            answer.put("num", 3);
            return answer;
        }
        Store.User user = new Store.User();
        user.uid = String.valueOf(store.users.size() + 1);
        user.tel = r.get("tel");
        user.pwd = r.get("pwd");
        user.btjm = String.valueOf(100000 + Integer.parseInt(user.uid));
        user.regionid = city.id;
        user.telbs = r.get("telbs");
        for (Store.User referrer : store.users) {
            if (referrer.btjm.equals(r.get("btjm"))) {
                user.referrer = referrer.btjm;
                referrer.unum = String.valueOf(Integer.parseInt(referrer.unum) + 1);
            }
        }
        store.users.add(user);
        answer.put("num", 2);
        answer.put("list", fields(user));
        return answer;
    }

    /** num 1: unknown tel; 3: the old password is wrong (when one is given) or the new one is the same; 2: set. */
    private static Map<String, Object> setPassword(Store.User user, String oldPwd, String newPwd) {
        if (user == null) {
            return status(1);
        }
        if (oldPwd != null ? !user.pwd.equals(oldPwd) : user.pwd.equals(newPwd)) {
            return status(3);
        }
        user.pwd = newPwd;
        return status(2);
    }

    private Map<String, Object> profile(Request r) {
        Store.User user = store.userById(r.get("uid"));
        if (user == null) {
            return status(1);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("uname", user.uname);
        list.put("uone", user.uone);
        list.put("utwo", user.utwo);
        list.put("uschool", user.uschool);
        list.put("unji", user.unji);
        return status(2, "list", list);
    }

    /** Saving the whole profile completes it (ubs 2). */
    private Map<String, Object> saveProfile(Request r) {
        Store.User user = store.userById(r.get("uid"));
        if (user == null || r.get("name").isEmpty()) {
            return status(1);
        }
        user.uname = r.get("name");
        user.uone = r.get("uone");
        user.utwo = r.get("utwo");
        user.uschool = r.get("school");
        user.unji = r.get("nji");
        user.ubs = "2";
        return status(2);
    }

    /** Stores the image under Public/images/ as the user's avatar and answers its URL. */
    private Map<String, Object> saveAvatar(Request r) {
        Store.User user = store.userById(r.get("uid"));
        byte[] image = r.file("image");
        if (user == null || image == null || image.length == 0) {
            return status(1);
        }
        user.uimg = "head" + user.uid + "_" + store.files.size() + ".png";
        store.files.put("/Public/images/" + user.uimg, image);
        return status(2, "img", IMAGES + user.uimg);
    }

    private Map<String, Object> feedback(Request r) {
        if (store.userById(r.get("uid")) == null || r.get("content").trim().isEmpty()) {
            return status(1);
        }
        store.feedback.add(new String[]{r.get("uid"), r.get("content")});
        return status(2);
    }

    private static Map<String, Object> region(Store.Region city) {
        return answer("regionid", city.id, "regionname", city.name);
    }

    /** What login and registration answer of a user (the app's LoginBean). */
    static Map<String, Object> fields(Store.User user) {
        return answer("uid", user.uid, "utel", user.tel, "uname", user.uname, "btjm", user.btjm,
                "utmoney", user.utmoney, "unum", user.unum, "ymoney", user.ymoney, "urls", "",
                "uimg", IMAGES + user.uimg, "ubs", user.ubs);
    }

    /** An answer with the status num and the given names and values. */
    static Map<String, Object> status(int num, Object... namesAndValues) {
        Map<String, Object> answer = answer(namesAndValues);
        answer.put("num", num);
        return answer;
    }

    static Map<String, Object> answer(Object... namesAndValues) {
        Map<String, Object> answer = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            answer.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return answer;
    }
}
