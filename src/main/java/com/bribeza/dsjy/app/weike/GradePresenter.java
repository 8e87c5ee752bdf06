/*
 * Contract for requesting a grade or subject list tagged with an int code; WeikeActivity uses 1
 * for subjects and 2 for grades.
 */
package com.bribeza.dsjy.app.weike;

import com.bribeza.dsjy.app.teacher_manger.TeacherCourseBean;

import java.util.HashMap;
import java.util.List;

public interface GradePresenter {
	public void getSubjectGradeList(HashMap<String,String> data,int code);
	public void setSubjectGradeList(List<TeacherCourseBean> list);
}
