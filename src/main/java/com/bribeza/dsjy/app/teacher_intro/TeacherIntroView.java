/*
 * The screen side of the profile flow, which receives either the bean or null.
 */
package com.bribeza.dsjy.app.teacher_intro;

public interface TeacherIntroView {
	void setItems(TeacherIntroBean imb);
}
