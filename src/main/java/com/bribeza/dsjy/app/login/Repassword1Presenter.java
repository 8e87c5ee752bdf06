/*
 * Presenter for reset step one: request a code, then verify phone and code.
 */
package com.bribeza.dsjy.app.login;

public interface Repassword1Presenter
{
	void repsd1GetValidateCode(String phoneNum);
	
	void rePasswordForNext(String phoneNum,String validateCode);
}
