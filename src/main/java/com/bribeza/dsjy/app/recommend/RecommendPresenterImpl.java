/*
 * Mediates between one RecommendView and a RecommendInteractorImpl created in the constructor:
 * requests pass straight down to the interactor, and the listener callbacks pass results straight
 * up to the matching view setter.
 */
package com.bribeza.dsjy.app.recommend;

import java.util.HashMap;
import java.util.List;

public class RecommendPresenterImpl implements RecommendPresenter,
		RecommendOnGetBeanDataListener {
	private RecommendView recommendView;
	private RecommendInteractor recommendInteractor;

	public RecommendPresenterImpl(RecommendView recommendView) {
		super();
		this.recommendView = recommendView;
		// The interactor receives this presenter as its listener, which is how results come back
		// to the view.
		recommendInteractor = new RecommendInteractorImpl(this);
	}
	
	//接口回调，调用recommendView的方法设置数据
	@Override
	public void onSuccess(RecommendBean recommendBean) {
		recommendView.setItems(recommendBean);
	}

	@Override
	public void onFailed() {
		recommendView.setItems(null);
	}

	//调用model的方法获取数据
	@Override
	public void getRecommendData(HashMap<String, String> requestdata,
			String url) {
		recommendInteractor.getRecommendData(requestdata, url);
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onSuccessCourse(List<RecommendList1Bean> items) {
		recommendView.setCourseItems(items);
	}

	@Override
	public void onSuccessTeacher(List<RecommendList2Bean> items) {
		recommendView.setTeacherItems(items);
	}
	@Override
	public void onSuccessCampus(List<RecommendList3Bean> items) {
		recommendView.setCampusItems(items);
	}

	@Override
	public void getToDetails(int id, int type, String coursename) {
		// Adapters hold this presenter, which lets list items trigger navigation in the owning
		// activity.
		recommendView.goToItemDetails(id,type,coursename);
	}


}
