/*
 * Screen side of feedback, given the result code to display.
 */
package com.bribeza.dsjy.app.pcenter_setings;

public interface FeedBackView {
	void getResult(int num);

}
