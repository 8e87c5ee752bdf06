/*
 * Callbacks the post-adding screen offers its presenter: post results, leaving the screen, picking
 * media and a wait dialog.
 */
package com.bribeza.dsjy.app.bbs_list;

/*
 * 此处提供的是帖子添加页面功能接口
 */
public interface BBSAddView {

	void addOnSuccess();
	void addOnFailed();

	void goback();

	void gotoPhpoto();

	void gotoCamera();

	void showDialog();
	
	void hideDialog();
}
