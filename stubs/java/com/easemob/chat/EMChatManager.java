// Stand-in for the Easemob IM SDK 2.x, a chat service that can't be had here: its sign-in lets every
// user in, and no message has arrived yet.
package com.easemob.chat;

import com.easemob.EMCallBack;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String user, String password, EMCallBack callBack) {
        callBack.onSuccess();
    }

    public int getUnreadMsgsCount() {
        return 0;
    }
}
