/*
 * Tests the wallet screens against the backend's data: the balance and bills, recharging by either
 * payment way, withdrawing to a chosen card, and the coupon list. The recharge and withdrawal
 * tests each log in a number that no other test here uses, because the backend keeps its data in
 * memory for the whole JVM and the balances they change would otherwise leak into other tests.
 * Payment outcomes are steered through the static Payment.paid flag.
 */
package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bribeza.dsjy.app.pcenter_coupon_index.CouponIndexActivity;
import com.bribeza.dsjy.app.pcenter_wallet.WalletContainerActivity;
import com.bribeza.dsjy.app.pcenter_wallet_choicebank.WalletChoiceBankActivity;
import com.bribeza.winxinpay.Payment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** H3 to H6: the wallet, recharging it, withdrawing from it and the coupons. */
public class WalletTest extends AppTest {

    /**
     * Opens a new wallet and waits until the balance shows the given text, in two-decimal form
     * such as 500.00.
     */
    private static WalletContainerActivity wallet(String balance) {
        WalletContainerActivity wallet = open(WalletContainerActivity.class);
        waitUntil("the balance " + balance, () -> text(wallet, R.id.ymoney).equals(balance));
        return wallet;
    }

    /** Recharges the amount by the way chosen, from the wallet's charge screen. */
    private static void recharge(Activity wallet, String amount, int way) {
        // The charge form appears inside the same activity, so the helper waits for its amount
        // field before typing, choosing the way and submitting.
        click(wallet.getWindow().getDecorView(), R.id.btn_congzhi);
        waitUntil("the charge screen", () -> wallet.findViewById(R.id.wallet_pech_rmb) != null);
        View charge = wallet.getWindow().getDecorView();
        type(charge, R.id.wallet_pech_rmb, amount);
        click(charge, way);
        click(charge, R.id.btn_walletcharge);
    }

    @Test
    public void theWalletShowsTheBalanceAndTheBills() {
        loggedIn("13800000001", "123456");
        WalletContainerActivity wallet = wallet("500.00");
        // zong shows 120.00, and the single bill shows its price per hour together with its lesson
        // count.
        assertEquals("120.00", text(wallet, R.id.zong));
        ListView bills = wallet.findViewById(R.id.list_bill);
        assertEquals(1, count(bills));
        assertEquals("五年级数学提高班", rowText(bills, 0, R.id.bill_kname));
        assertEquals("120元/小时  16课时", rowText(bills, 0, R.id.bill_kmoney));
    }

    @Test
    public void aRechargeCreditsOnlyWhatWasPaid() {
        loggedIn("13800000007", "123456");
        Activity wallet = wallet("300.00");
        // An empty amount must be refused. Then 0 and an 11-digit amount each have to be refused
        // with the same toast before any payment starts.
        recharge(wallet, "", R.id.wallet_pech_way_wx);
        waitForToast("请输入有效金额");
        for (String amount : new String[]{"0", "99999999999"}) {
            // The toast record is cleared on each round, so the toast being waited for comes from
            // this attempt and not from the one before.
            ShadowToast.reset();
            type(wallet.getWindow().getDecorView(), R.id.wallet_pech_rmb, amount);
            click(wallet.getWindow().getDecorView(), R.id.btn_walletcharge);
            waitForToast("请输入有效金额");
        }
        // While Payment.paid is unset, both ways fail and send the app back to a new wallet, and
        // the balance stays at 300.00.
        for (int way : new int[]{R.id.wallet_pech_way_wx, R.id.wallet_pech_way_zfb}) {
            recharge(wallet("300.00"), "100", way);
            waitForToast("充值失败");
            assertOpens(WalletContainerActivity.class, nextStarted());
        }
        // Once payment succeeds, the 100 is credited: 300.00 + 100 = 400.00, and the newest bill
        // shows 100.
        Payment.paid = true;
        recharge(wallet("300.00"), "100", R.id.wallet_pech_way_zfb);
        waitForToast("充值成功");
        assertOpens(WalletContainerActivity.class, nextStarted());
        ListView bills = wallet("400.00").findViewById(R.id.list_bill);
        assertEquals("100", rowText(bills, 0, R.id.bill_kmoneys));
    }

    @Test
    public void aWithdrawalTakesTheWholeBalanceToTheCardChosen() {
        loggedIn("13800000008", "123456");
        // The wallet is built through its controller so that it can be torn down after the
        // withdrawal finishes it.
        ActivityController<WalletContainerActivity> shown = Robolectric.buildActivity(WalletContainerActivity.class).setup();
        WalletContainerActivity wallet = shown.get();
        waitUntil("the balance", () -> text(wallet, R.id.ymoney).equals("200.00"));
        click(wallet.getWindow().getDecorView(), R.id.wallet_tixian);
        // The withdrawal form shows up in the same activity, with the whole balance filled in as
        // 200, without decimals.
        waitUntil("the amount", () -> wallet.findViewById(R.id.wallet_money_tixian) != null
                && text(wallet, R.id.wallet_money_tixian).equals("200"));
        View form = wallet.getWindow().getDecorView();
        click(form, R.id.wallet_withd_yhname);
        Intent pick = nextStarted();
        assertOpens(WalletChoiceBankActivity.class, pick);
        WalletChoiceBankActivity banks = open(WalletChoiceBankActivity.class, pick);
        ListView list = banks.findViewById(R.id.wallet_choice_bank_listView);
        waitUntil("the banks", () -> count(list) == 4);
        // The fourth bank is picked, and its result is delivered to the wallet, which then shows
        // that bank's name.
        clickRow(list, 3);
        shadowOf(wallet).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(wallet, R.id.wallet_withd_yhname));
        // Submitting without an account name and card number is refused.
        click(form, R.id.wallet_withd_submit);
        waitForToast("请输入有效的账号或用户名!");
        type(form, R.id.wallet_withd_name, "林琳");
        type(form, R.id.wallet_withd_kahao, "6225880011112222");
        click(form, R.id.wallet_withd_submit);
        waitForToast("提现成功");
        assertTrue(wallet.isFinishing());
        shown.pause().stop().destroy();
        // The balance is now 0.00. The new bill reads -200 and names the bank with the last four
        // digits of the card, 2222 from 6225880011112222.
        WalletContainerActivity after = wallet("0.00");
        assertEquals("-200", rowText(after.findViewById(R.id.list_bill), 0, R.id.bill_kmoneys));
        assertEquals("提现到招商银行(2222)", rowText(after.findViewById(R.id.list_bill), 0, R.id.bill_kname));
        // With nothing left in the balance, even starting a withdrawal is refused.
        click(after.getWindow().getDecorView(), R.id.wallet_tixian);
        waitForToast("余额不足,不能进行提现(最低提现金额1元且必须为正数)");
    }

    @Test
    public void myCouponsAreListed() {
        loggedIn("13800000001", "123456");
        ListView coupons = open(CouponIndexActivity.class).findViewById(R.id.listview_pcenter_common);
        waitUntil("the coupons", () -> count(coupons) == 3);
        // The third coupon is worth 50 and shows its expiry date.
        assertEquals("50", rowText(coupons, 2, R.id.item_tv_coupon));
        assertEquals("过期时间: 2027-12-31", rowText(coupons, 2, R.id.time_tv_coupon));
    }
}
