// Stand-in for the Easemob IM SDK 2.x, a chat service that can't be had here: the result of a call.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
