package com.bribeza.dsjy.app.pcenter_curriculum_index;

/**
 * Lets course fragments ask the host activity to switch between pages.
 */
public interface CurriculumFragmentCommunicate {
	/**
	 * 打开日期选择器
	 */
	public void openDatepicker();

	/**
	 * 打开评价页面碎片
	 */
	public void openEvaluation();

	/**
	 * 打开课程详情碎片
	 * 
	 * @param kcid
	 *            课程id
	 */
	public void openCurriculumDetails(String kcid);
}
