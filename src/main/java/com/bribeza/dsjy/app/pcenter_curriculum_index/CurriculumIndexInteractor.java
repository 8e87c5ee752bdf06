/*
 * Declares the single call that starts fetching the course list data.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_index;

public interface CurriculumIndexInteractor {
	/**
	 * 获取课程界面所需数据
	 */
	public void getData();
}
