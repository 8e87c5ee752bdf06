/*
 * Callbacks for a password change submission: a success status, or a failure message.
 */
package com.bribeza.dsjy.app.login;

public interface Repassword2GetFinishedListener extends BaserAccessFinishedListener
{
	//提交修改密码信息
	void onRepwdSubmitSuccess(int status);
	
	void onRepwdSubmitFailed(String errormsg);
}
