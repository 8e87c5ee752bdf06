package com.bribeza.dsjy.app.pcenter_curriculum_index;

import java.util.List;

/**
 * UI callbacks for the course list page. A non-empty msg in setData means loading failed.
 */
public interface CurriculumIndexView {

	/**
	 * 课程主页展示课程数据
	 * 
	 * @param todayCurrList
	 * @param tomorrowCurrList
	 * @param allCurrList
	 * @param msg
	 *            如果有获取数据失败的情况并返回了失败详细信息
	 */
	public void setData(List<CurriculumBean> todayCurrList,
			List<CurriculumBean> tomorrowCurrList,
			List<CurriculumBean> allCurrList, String msg);

	/**
	 * 点开指定课程
	 * 
	 * @param id
	 */
	public void openCurriculumDetails(String id);
}
