package com.bribeza.dsjy.app.teacher_manger;

import java.util.List;

/**
 * onSuccess may get null, both when a request starts and when the list comes back as null.
 */
public interface OnGetListFinishedListener {
	void onSuccess(List<TeacherListBean> teacherlist);
	void onSuccessCityArea(List<TeacherCityBean> teacherlist,int id);
	void onSuccessSubjectGrade(List<TeacherCourseBean> teacherlist);
	void onSuccessCampus(List<TeacherCampusBean> teacherlist);
	void onSuccessSearch(List<TeacherListBean> teacherlist);
	void onFailed(String msg);
}
