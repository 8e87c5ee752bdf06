/*
 * Entry point the feedback screen calls to submit text.
 */
package com.bribeza.dsjy.app.pcenter_setings;

public interface FeedBackPresenter {
	void sendData(String content);
}
