/*
 * Model contract that fetches one page of a user's videos.
 */
package com.bribeza.dsjc.app.myvedio;

public interface IMyVedioInter {
	void getData(int page, String uid);
}
