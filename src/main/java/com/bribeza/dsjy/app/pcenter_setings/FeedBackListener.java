/*
 * Receives the integer result code of a feedback submission.
 */
package com.bribeza.dsjy.app.pcenter_setings;

public interface FeedBackListener {
 void getResult(int num);
}
