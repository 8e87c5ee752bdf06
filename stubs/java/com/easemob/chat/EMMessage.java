// Stand-in for the Easemob IM SDK 2.x, a chat service that can't be had here: a message, its body and who
// sent it to whom.
package com.easemob.chat;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, VOICE
    }

    private final Type type;
    private MessageBody body;
    String from;
    String to;
    long msgTime;

    private EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public void setReceipt(String username) {
        to = username;
    }

    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
