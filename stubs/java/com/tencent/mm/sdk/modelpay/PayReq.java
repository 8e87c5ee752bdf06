// Plain stand-in for the WeChat SDK (libammsdk), a billing service that is not rebuilt: a payment request.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
}
