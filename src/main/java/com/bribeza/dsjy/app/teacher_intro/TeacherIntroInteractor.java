/*
 * Contract for requesting a teacher profile with any set of form fields.
 */
package com.bribeza.dsjy.app.teacher_intro;

import java.util.HashMap;

public interface TeacherIntroInteractor {
	void getTeacherIntroData(HashMap<String, String> data);
}
