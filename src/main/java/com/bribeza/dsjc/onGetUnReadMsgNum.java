/*
 * Callback pair for reading and updating an unread message count.
 */
package com.bribeza.dsjc;

public interface onGetUnReadMsgNum {
    void getUnReadMsgNum(int msgNum);
    void setUnReadMsgNum(int msgNum);
}
