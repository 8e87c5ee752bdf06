// Part of the backend replacement (see Backend): the data it keeps, read from seed.json and grown by requests.
package backend;

import java.util.ArrayList;
import java.util.List;

final class Store {
    List<Region> regions = new ArrayList<>();
    List<User> users = new ArrayList<>();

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

    User userByTel(String tel) {
        for (User user : users) {
            if (user.tel.equals(tel)) {
                return user;
            }
        }
        return null;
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
