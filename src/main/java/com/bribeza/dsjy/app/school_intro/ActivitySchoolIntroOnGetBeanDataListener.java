/*
 * Receives the interactor's outcome: either a parsed bean or a rejected reply.
 */
package com.bribeza.dsjy.app.school_intro;

public interface ActivitySchoolIntroOnGetBeanDataListener {
	
	void onSuccess(ActivitySchoolIntroBean activitySchoolIntroBean);
	
	void onFailed();

}
