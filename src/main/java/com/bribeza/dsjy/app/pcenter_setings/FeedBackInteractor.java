/*
 * Contract for sending feedback text, implemented here over HTTP.
 */
package com.bribeza.dsjy.app.pcenter_setings;

public interface FeedBackInteractor {
	void sendData(String content);

}
