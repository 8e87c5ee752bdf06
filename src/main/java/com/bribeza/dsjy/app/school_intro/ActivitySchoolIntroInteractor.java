/*
 * Declares the fetch step that sends the request map to the server.
 */
package com.bribeza.dsjy.app.school_intro;

import java.util.HashMap;

public interface ActivitySchoolIntroInteractor {

	void getInroData(HashMap<String,String> requestdata);
	
}
