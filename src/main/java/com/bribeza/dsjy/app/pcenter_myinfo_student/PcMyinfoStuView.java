/*
 * Callbacks a presenter uses to drive the student profile screen: data, avatar, photo or camera,
 * progress dialog and save outcome.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_student;

public interface PcMyinfoStuView {
	void setData(PcMyinfoStuBean bean, String mess);
	void onSuccessPutData(int requestMode);
	void gotoPhpoto();
	void setHead(String url);
	void gotoCamera();
	void showDialog();
	void hideDialog();
	void showSetInfoSuccess();
	void showSetInfoFailed();
}
