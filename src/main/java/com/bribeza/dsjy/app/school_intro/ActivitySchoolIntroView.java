/*
 * Lets the presenter hand a fetched introduction bean to the screen.
 */
package com.bribeza.dsjy.app.school_intro;

public interface ActivitySchoolIntroView {
	
	void setItems(ActivitySchoolIntroBean activitySchoolIntroBean);

}
