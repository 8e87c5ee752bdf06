/*
 * Connects the view to the interactor. It creates the interactor with itself as listener, forwards
 * getIntroData calls, and passes every bean the interactor reports, null included, to the view's
 * setItems. onFailed and onResume do nothing, so a rejected reply leaves the view unchanged.
 */
package com.bribeza.dsjy.app.school_intro;

import java.util.HashMap;

public class ActivitySchoolIntroPresenterImpl implements ActivitySchoolIntroPresenter, ActivitySchoolIntroOnGetBeanDataListener {

	private ActivitySchoolIntroView activitySchoolIntroView;
	
	private ActivitySchoolIntroInteractor activitySchoolIntroInteractor;
	
	public ActivitySchoolIntroPresenterImpl(ActivitySchoolIntroView activitySchoolIntroView)
	{
		this.activitySchoolIntroView = activitySchoolIntroView;
		this.activitySchoolIntroInteractor = new ActivitySchoolIntroInteractorImpl(this);
	}
	
	@Override
	public void onResume() {
		
	}

	@Override
	public void getIntroData(HashMap<String,String> requestdata) {
		activitySchoolIntroInteractor.getInroData(requestdata);
		
	}

	@Override
	public void onSuccess(ActivitySchoolIntroBean activitySchoolIntroBean) {
		activitySchoolIntroView.setItems(activitySchoolIntroBean);
	}

	@Override
	public void onFailed() {
		
	}

}
