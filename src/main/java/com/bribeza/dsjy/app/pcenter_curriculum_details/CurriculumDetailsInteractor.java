/*
 * Business-logic contract for loading one course's details by its kid.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_details;

/*家长班级课程详情Butiness Logic层接口*/
public interface CurriculumDetailsInteractor {
	
	void getData(String kid);
	
}
