/*
 * Implemented by RecommendPresenterImpl, which sends getRecommendData to its interactor and
 * getToDetails back to the view; its onResume is empty.
 */
package com.bribeza.dsjy.app.recommend;

import java.util.HashMap;

/**
 * 由Presenter回调Model的接口getRecommendData，传递给Interactor并做回调更新view
 *  
 *
 */
public interface RecommendPresenter {
	void onResume();
	//从Model中获取返回数据
	void getRecommendData(HashMap<String, String> requestdata, String url);
	//前往查看详情
	void getToDetails(int id, int type, String name);

}
