// Stand-in for the Easemob IM SDK 2.x, a chat service that can't be had here: its sign-in lets every user
// in, and it keeps every user's conversations in memory, as the chat server would. A text sent is added to
// the sender's conversation with the receiver, read, and to the receiver's with the sender, unread.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();
    /** By user: the user's conversations, by the other user. */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
    private String currentUser = "";

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String user, String password, EMCallBack callBack) {
        currentUser = user;
        callBack.onSuccess();
    }

    private Map<String, EMConversation> of(String user) {
        Map<String, EMConversation> own = conversations.get(user);
        if (own == null) {
            own = new LinkedHashMap<String, EMConversation>();
            conversations.put(user, own);
        }
        return own;
    }

    private EMConversation conversation(String user, String other) {
        EMConversation conversation = of(user).get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            of(user).put(other, conversation);
        }
        return conversation;
    }

    /** The signed-in user's conversations, by the other user. */
    public Map<String, EMConversation> getAllConversations() {
        return of(currentUser);
    }

    public EMConversation getConversation(String username) {
        return conversation(currentUser, username);
    }

    public int getUnreadMsgsCount() {
        int unread = 0;
        for (EMConversation conversation : of(currentUser).values()) {
            unread += conversation.getUnreadMsgCount();
        }
        return unread;
    }

    public boolean clearConversation(String username) {
        return of(currentUser).remove(username) != null;
    }

    public void sendMessage(EMMessage message, EMCallBack callBack) {
        message.from = currentUser;
        message.msgTime = System.currentTimeMillis();
        conversation(currentUser, message.to).messages.add(message);
        EMConversation theirs = conversation(message.to, currentUser);
        theirs.messages.add(message);
        theirs.unread++;
        callBack.onSuccess();
    }
}
