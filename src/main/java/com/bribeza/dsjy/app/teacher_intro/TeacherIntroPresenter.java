/*
 * Operations the profile screen asks of its presenter: load and resume.
 */
package com.bribeza.dsjy.app.teacher_intro;

import java.util.HashMap;

public interface TeacherIntroPresenter {
	void onResume();
	void getTeacherIntroData(HashMap<String, String> data);
}
