package com.bribeza.dsjy.app.pcenter_curriculum_details;

/*家长班级课程详情接口*/
public interface CurriculumDetailsAccessFinishedListener {
	//成功
	void onSuccess(CurriculumDetailsBean bean);
	//失败
	void onFailed(String msg);
	
}
