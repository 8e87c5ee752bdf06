/*
 * Forwards requests to the interactor and turns its callbacks into a single setData call. It
 * passes a null message on success and a null list on failure.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_times;

import java.util.List;

public class CurrTimesPresenterImpl implements CurrTimesPresenter, CurrTimesAccessFinishedListener {

	private CurrTimesView view;

	private CurrTimesInteractor interactor;

	public CurrTimesPresenterImpl(CurrTimesView view) {
		this.view = view;

		interactor = new CurrTimesInteractorImpl(this);
	}

	@Override
	public void onSuccess(List<CurrTimesBean> list) {
		view.setData(list, null);
	}

	@Override
	public void onFailed(String msg) {
		view.setData(null,msg);
	}

	@Override
	public void getData(String kid) {
		interactor.getData(kid);
	}

}
