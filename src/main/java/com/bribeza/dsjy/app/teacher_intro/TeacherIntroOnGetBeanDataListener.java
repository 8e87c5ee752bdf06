/*
 * Callback through which the profile request reports a bean or a failure.
 */
package com.bribeza.dsjy.app.teacher_intro;

public interface TeacherIntroOnGetBeanDataListener {
	void onSuccess(TeacherIntroBean lcb);
	void onFailed();
}
