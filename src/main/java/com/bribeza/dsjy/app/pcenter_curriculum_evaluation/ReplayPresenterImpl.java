/*
 * Bridges a ReplayView and a ReplayInteractorImpl: requests go down to the interactor, which calls
 * back here, and a successful count is handed to the view.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

import java.util.HashMap;

/**
 * 请求回复命令接口实现类
 * 
 */
public class ReplayPresenterImpl implements ReplayPresenter, OnGetReplayListener {

	/**
	 * UI层接口
	 */
	private ReplayView view;
	/**
	 * 业务层
	 */
	private ReplayInteractor replayInteractor;

	/**
	 * 构造方法
	 * 
	 * @param view
	 */
	public ReplayPresenterImpl(ReplayView view) {
		this.view = view;
		// The interactor reports its results back to this presenter.
		replayInteractor = new ReplayInteractorImpl(this);
	}

	@Override
	public void onSuccess(int replayNum) {
		view.getReplayReplay(replayNum);
	}

	@Override
	public void onFailed() {

	}

	@Override
	public void putReplayData(HashMap<String, String> data, String url) {
		replayInteractor.putReplayData(data, url);
	}

}
