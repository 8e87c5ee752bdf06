/*
 * Implemented by the course, teacher and campus activities, each giving a body only to its own
 * list setter and to goToItemDetails; RecommendPresenterImpl calls these methods with results and
 * navigation requests.
 */
package com.bribeza.dsjy.app.recommend;

import java.util.List;

/**
 * Presenter调用View，更新数据
 *  
 *
 */
public interface RecommendView {
	
	void setItems(RecommendBean recommendBean);
	
	void setCourseItems(List<RecommendList1Bean> list1);
	
	void setTeacherItems(List<RecommendList2Bean> list2);
	
	void setCampusItems(List<RecommendList3Bean> list3);
	
	void goToItemDetails(int id, int type,String coursename);

}
