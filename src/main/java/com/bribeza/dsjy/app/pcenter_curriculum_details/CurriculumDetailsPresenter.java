/*
 * Presenter contract that the fragment calls to load a course by its kid.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_details;

/*家长班级课程详情Presenter层接口*/
public interface CurriculumDetailsPresenter {
	
	void getData(String kid);
	
}
