/*
 * View contract that WeikeActivity implements. Presenters deliver the item, banner and grade or
 * subject lists through it, and adapters report the chosen grade, subject or item.
 */
package com.bribeza.dsjy.app.weike;

import com.bribeza.dsjy.app.teacher_manger.TeacherCourseBean;

import java.util.List;

public interface IWeikeView {
	public void getData(List<WeikeBean> list);

	public void gotoInfo(String id);

	public void setGradeSubjectList(List<TeacherCourseBean> list, int code);

	public void setSubject(String subjectid, String subject);

	public void setGrade(String gradeid, String gradename);

	public void setHistory(String history, int id);
	public void getBannerList(List<BlistBean> list);

}
