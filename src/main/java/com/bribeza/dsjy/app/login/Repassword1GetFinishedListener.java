/*
 * Results of step one of password reset: sending the code, then checking phone and code.
 */
package com.bribeza.dsjy.app.login;

public interface Repassword1GetFinishedListener extends BaserAccessFinishedListener
{
	//发送手机验证码
	void onRepsd1CheckPhoneNumSuccess(int status);
	
	void onRepsd1CheckPhoneNumFailed(String errormsg);

	//输入手机号码和验证码进行下一步
	void onRepsd1ForNextSuccess(int status);
	
	void onRepsd1ForNextFailed(String errormsg);
}
