// Plain stand-in for the WeChat SDK (libammsdk), a billing service that is not rebuilt: the handle on WeChat.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
