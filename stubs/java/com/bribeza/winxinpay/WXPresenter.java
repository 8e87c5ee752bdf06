// Plain stand-in for the WeChat-pay wrapper, a billing service that is not rebuilt: see Payment.
package com.bribeza.winxinpay;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class WXPresenter {
    public void payWeixin(IWXAPI api, Context context, String prepayId) {
        Payment.finish("2");
    }
}
