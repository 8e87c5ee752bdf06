// Plain stand-in for the Alipay wrapper, a billing service that is not rebuilt: see
// com.bribeza.winxinpay.Payment.
package com.bribeza.zfb.sdk.pay;

import android.app.Activity;
import android.view.View;

import com.bribeza.winxinpay.Payment;

public class ZfbPay {
    public ZfbPay(Activity activity, String money) {
    }

    public void pay(View view) {
        Payment.finish("1");
    }
}
