/*
 * Sits between the course list view and the interactor, turning interactor outcomes into one
 * setData call and passing course clicks from the adapter back to the view.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_index;

import java.util.List;

public class CurriculumIndexPresenterImpl implements CurriculumIndexPresenter,
		CurriculumIndexAccessFinishedListener {

	private CurriculumIndexView view;
	private CurriculumIndexInteractor interactor;

	public CurriculumIndexPresenterImpl(CurriculumIndexView view) {
		super();
		this.view = view;
		interactor = new CurriculumIndexInteractorImpl(this);
	}

	@Override
	public void onSuccess(List<CurriculumBean> todayCurrList,
			List<CurriculumBean> tomorrowCurrList,
			List<CurriculumBean> allCurrList) {
		view.setData(todayCurrList, tomorrowCurrList, allCurrList, null);
	}

	@Override
	public void onFailed(String msg) {
		// Failure sends null lists along with the message, which the view uses to tell failure
		// from success.
		view.setData(null, null, null, msg);
	}

	@Override
	public void getData() {
		interactor.getData();
	}

	@Override
	public void openCurriculumDetails(String kcid) {
		view.openCurriculumDetails(kcid);
	}
}
