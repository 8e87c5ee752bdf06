/*
 * Declares the calls the activity makes to start loading introduction data.
 */
package com.bribeza.dsjy.app.school_intro;

import java.util.HashMap;

public interface ActivitySchoolIntroPresenter {

	void onResume();
	
	void getIntroData(HashMap<String,String> requestdata);
}
