// Part of the backend replacement (see Backend): the data it keeps, read from seed.json and grown by requests.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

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

    static final class User {
        String uid;
        String tel;
        String pwd;
        String uname = "";
        String ubs = "1";
        String btjm = "";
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
        for (User user : users) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        return null;
    }

    User userByTel(String tel) {
        for (User user : users) {
            if (user.tel.equals(tel)) {
                return user;
            }
        }
        return null;
    }

    /** A code of the given number of digits, as an SMS code or a referral code. */
    String code(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    Region region(String id) {
        for (Region region : regions) {
            if (region.id.equals(id)) {
                return region;
            }
        }
        return null;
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
