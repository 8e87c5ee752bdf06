// Plain stand-in for the WeChat SDK (libammsdk), a billing service that is not rebuilt: hands out a handle
// that reaches no WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
        };
    }
}
