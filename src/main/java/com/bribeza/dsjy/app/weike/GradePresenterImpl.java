/*
 * Fetches grade or subject lists through TeacherSubjectGradeInteractorImpl and hands them to an
 * IWeikeView together with the code the request was made with. getSubjectGradeList stores the
 * code, and the interactor then reports back through onSuccessSubjectGrade or onFailed. The other
 * listener callbacks are empty here.
 */
package com.bribeza.dsjy.app.weike;

import com.bribeza.dsjy.app.teacher_manger.OnGetListFinishedListener;
import com.bribeza.dsjy.app.teacher_manger.TeacherCampusBean;
import com.bribeza.dsjy.app.teacher_manger.TeacherCityBean;
import com.bribeza.dsjy.app.teacher_manger.TeacherCourseBean;
import com.bribeza.dsjy.app.teacher_manger.TeacherInteractor;
import com.bribeza.dsjy.app.teacher_manger.TeacherListBean;
import com.bribeza.dsjy.app.teacher_manger.TeacherSubjectGradeInteractorImpl;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.List;

public class GradePresenterImpl implements GradePresenter,OnGetListFinishedListener {
	private IWeikeView mIWeikeView;
	private TeacherInteractor teacherInteractor;
	/**
	 * Code of the pending request, where 0 means none. Only one code is held, so a second request
	 * sent before a reply overwrites it, and whichever reply arrives first takes the newer code.
	 */
	private int code=0;

	public GradePresenterImpl(IWeikeView iWeikeView) {
		mIWeikeView=iWeikeView;
		this.teacherInteractor = new TeacherSubjectGradeInteractorImpl(this);
	}

	@Override
	public void setSubjectGradeList(List<TeacherCourseBean> list) {
		
	}

	@Override
	public void onSuccess(List<TeacherListBean> datas) {
		
	}
	
	@Override
	public void onFailed(String msg) {
		// the pending request ends with no list, which the view reports
		onSuccessSubjectGrade(null);
	}

	@Override
	public void getSubjectGradeList(HashMap<String, String> data, int code) {
		this.code = code;
		teacherInteractor.getSubjectGradeList(data);
	}

	@Override
	public void onSuccessSubjectGrade(List<TeacherCourseBean> list) {
		// Resetting to 0 means a later reply with no pending request, such as a second reply for
		// the same request, is logged and dropped instead of reaching the view.
		if (code!=0) {
			mIWeikeView.setGradeSubjectList(list, code);
			code=0;
		}else{
			Log.e("FFF", "标识符出错");
		}
	}

	@Override
	public void onSuccessCityArea(List<TeacherCityBean> data, int type) {
		
	}

	@Override
	public void onSuccessSearch(List<TeacherListBean> listdata) {
		
	}

	@Override
	public void onSuccessCampus(List<TeacherCampusBean> group) {
		
	}

}
