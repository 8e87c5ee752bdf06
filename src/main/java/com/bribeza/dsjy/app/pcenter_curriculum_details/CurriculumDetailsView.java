/*
 * Callback that delivers either the course bean or an error message.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_details;

/*家长班级课程详情View层接口*/
public interface CurriculumDetailsView {
	
	void setData(CurriculumDetailsBean bean,String msg);  
	
}
