// Part of the backend replacement (see Backend): each user's balance and bills, top-ups after a payment,
// WeChat orders, the banks, withdrawals and coupons.
package backend;

import static backend.UserApi.answer;
import static backend.UserApi.status;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class WalletApi {
    private final Store store;

    WalletApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Request, Map<String, Object>>> actions) {
        actions.put("umtmbao", this::summary);
        actions.put("umtmczhi", r -> transfer(r, "充值", r.get("money")));
        actions.put("orders", r -> answer("list", answer("prepay_id", "wx" + store.code(12))));
        actions.put("umtbank", r -> status(2, "list", store.banks));
        actions.put("umtmtix", this::withdraw);
        actions.put("umtyhq", this::coupons);
    }

    /** The balance, what the purchases cost and how many there are, and the bills. */
    private Map<String, Object> summary(Request r) {
        Store.User user = store.userById(r.get("uid"));
        if (user == null) {
            return status(1, "ymoney", "0", "zong", "0", "zcount", "0");
        }
        List<Store.Bill> bills = new ArrayList<>();
        BigDecimal spent = BigDecimal.ZERO;
        int purchases = 0;
        for (Store.Bill bill : store.bills) {
            if (bill.uid.equals(user.uid)) {
                bills.add(bill);
                if (!bill.ktype.equals("0")) {
                    spent = spent.subtract(new BigDecimal(bill.kmoneys));
                    purchases++;
                }
            }
        }
        return status(bills.isEmpty() ? 1 : 2, "ymoney", user.ymoney, "zong", plain(spent),
                "zcount", String.valueOf(purchases), "klist", bills);
    }

    /** Adds a signed amount to the balance with its bill; num 1 when it is not a positive amount or overdraws. */
    private Map<String, Object> transfer(Request r, String name, String amount) {
        Store.User user = store.userById(r.get("uid"));
        BigDecimal change;
        try {
            change = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            return status(1);
        }
        if (user == null || change.signum() == 0 || !pay(user, change.negate())) {
            return status(1);
        }
        store.bills.add(new Store.Bill(user.uid, name, "0", "0", plain(change), "0"));
        return status(2);
    }

    /** To the card (bankm) of a known bank (bname) in the holder's name; the bill names the bank and the card's end. */
    private Map<String, Object> withdraw(Request r) {
        Map<String, String> bank = Store.byId(store.banks, b -> b.get("bkid"), r.get("bname"));
        String card = r.get("bankm");
        if (bank == null || r.get("name").isEmpty() || card.length() < 4) {
            return status(1);
        }
        return transfer(r, "提现到" + bank.get("bkname") + "(" + card.substring(card.length() - 4) + ")", "-" + r.get("money"));
    }

    /** Takes the amount from the user's balance, unless that would leave it below zero. */
    static boolean pay(Store.User user, BigDecimal amount) {
        BigDecimal left = new BigDecimal(user.ymoney).subtract(amount);
        if (left.signum() < 0) {
            return false;
        }
        user.ymoney = plain(left);
        return true;
    }

    static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    private Map<String, Object> coupons(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Coupon coupon : store.coupons) {
            if (coupon.uid.equals(r.get("uid")) && !coupon.used) {
                list.add(answer("yid", coupon.yid, "ymoney", coupon.ymoney, "yendtime", coupon.yendtime));
            }
        }
        return list.isEmpty() ? status(1) : status(2, "list", list);
    }
}
