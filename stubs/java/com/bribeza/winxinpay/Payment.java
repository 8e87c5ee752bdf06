// Plain stand-in for the payment services (WeChat pay and Alipay), which are not rebuilt: every payment
// ends unpaid and is reported as a failed charge (num 1) on the app's charge-result path, unless a test's
// own call has set paid; a paid one is reported as the app does after a real payment, by crediting the
// charged amount through UserPreferences.publicwalletChargeInteractor (umtmczhi).
package com.bribeza.winxinpay;

import android.os.Handler;
import android.os.Looper;

import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment {
    /** Whether the next payments go through; only a test sets it. */
    public static boolean paid;

    /** Reports the result of a payment by payway ("1" Alipay, "2" WeChat) once the payment screen is gone. */
    public static void finish(final String payway) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    UserPreferences.publicwalletChargeInteractor.charge(UserPreferences.chongzhimoney, payway);
                    return;
                }
                try {
                    UserPreferences.publicwalletChargeInteractor.onSuccess(new JSONObject().put("num", 1), BASEString.NET_BASE);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
