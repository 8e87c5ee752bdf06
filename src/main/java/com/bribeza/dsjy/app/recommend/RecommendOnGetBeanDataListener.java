/*
 * Implemented by RecommendPresenterImpl, which passes itself to RecommendInteractorImpl when it is
 * built; each callback there forwards to the matching RecommendView setter.
 */
package com.bribeza.dsjy.app.recommend;

import java.util.List;

/**
 * 接口，消除Interactor返回结果的void类型，将返回结果回调传递给Presenter，由
 * Presenter解析Bean类型的数据，再传递给Activity填充数据，与model层数据转换解耦。
 *  
 * OnGetBeanDataListener,presenter有实现了该接口RecommendPresenterImpl，
 * 而接口中方法的调用是在拥有该Interface对象的实例Model中，所以model中结果回调才可以
 * 传递到presenter中。
 *
 */
public interface RecommendOnGetBeanDataListener {
	//数据成功的回调
	void onSuccess(RecommendBean recommendBean);
	void onSuccessCourse(List<RecommendList1Bean> list1);
	void onSuccessTeacher(List<RecommendList2Bean> list2);
	void onSuccessCampus(List<RecommendList3Bean> list3);
	//数据失败的回调
	void onFailed();

}
