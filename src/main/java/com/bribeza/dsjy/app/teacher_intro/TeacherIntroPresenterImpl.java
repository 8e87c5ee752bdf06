/*
 * Links the profile view and the interactor. Requests go down to the interactor, and every bean,
 * including null, goes up to setItems. onFailed and onResume do nothing.
 */
package com.bribeza.dsjy.app.teacher_intro;

import java.util.HashMap;

public class TeacherIntroPresenterImpl implements 
					TeacherIntroOnGetBeanDataListener,
					TeacherIntroPresenter
{
	private TeacherIntroView teacherIntroView;
	private TeacherIntroInteractor teacherIntroInteractor;

	
	public TeacherIntroPresenterImpl(TeacherIntroView teacherIntroView) {
		this.teacherIntroView=teacherIntroView;
		// Registers this presenter as the interactor's listener so replies come back here.
		teacherIntroInteractor=new TeacherIntroInteractorImpl(this);
	}
	@Override
	public void getTeacherIntroData(HashMap<String, String> data) {
		teacherIntroInteractor.getTeacherIntroData(data);
	}

	
	@Override
	public void onSuccess(TeacherIntroBean lcb) {
		teacherIntroView.setItems(lcb);
	}

	@Override
	public void onFailed() {
	}
	@Override
	public void onResume() {
	}
}
