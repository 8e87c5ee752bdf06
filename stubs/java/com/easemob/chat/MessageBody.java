// Stand-in for the Easemob IM SDK 2.x, a chat service that can't be had here: what a message carries.
package com.easemob.chat;

public abstract class MessageBody {
}
