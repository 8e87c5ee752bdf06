package com.bribeza.dsjy.app.pcenter_curriculum_index;

import java.util.List;

/**
 * 当课程主页获取到课程信息时
 * 
 */
public interface CurriculumIndexAccessFinishedListener {

	/**
	 * 当获取课程数据成功时
	 * 
	 * @param todayCurrList
	 * @param tomorrowCurrList
	 * @param allCurrList
	 */
	public void onSuccess(List<CurriculumBean> todayCurrList,
			List<CurriculumBean> tomorrowCurrList,
			List<CurriculumBean> allCurrList);

	/**
	 * 当获取课程数据失败时
	 * 
	 */
	public void onFailed(String msg);
}
