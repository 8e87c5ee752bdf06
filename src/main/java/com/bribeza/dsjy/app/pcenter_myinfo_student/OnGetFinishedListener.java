/*
 * Callbacks the interactor uses to report load, submit and head-upload results or failures.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_student;

public interface OnGetFinishedListener {
	 void onSuccess(PcMyinfoStuBean bean);
	 void onFailed(String mess);
	 void onSuccessPutData(int requestMode);
	 void SetImgHeadSuccess(String imgurl);
	 void onSetInfoSuccess();
	 void onSetInfoFailed();
}
