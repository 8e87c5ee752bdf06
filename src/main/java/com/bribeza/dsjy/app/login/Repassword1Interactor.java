/*
 * Model side of reset step one: sends a code, checks phone and code.
 */
package com.bribeza.dsjy.app.login;

public interface Repassword1Interactor
{
	void repsd1CheckPhoneNumber(String phoneNum);
	
	void rePasswordForNext(String phoneNum,String validateCode);
}
