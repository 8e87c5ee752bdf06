/*
 * Declares the course list's two requests: load data and open one course.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_index;

public interface CurriculumIndexPresenter {
	/**
	 * 获取展示课程主页数据
	 * 
	 */
	public void getData();

	/**
	 * 点开指定课程
	 */
	public void openCurriculumDetails(String kcid);
}
