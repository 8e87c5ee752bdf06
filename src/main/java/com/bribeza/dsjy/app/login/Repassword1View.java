/*
 * Step-one screen callbacks, each given a status and an error message.
 */
package com.bribeza.dsjy.app.login;

public interface Repassword1View
{
	void checkPhoneNumResult(int status,String errormsg);
	
	void forNext(int status,String errormsg);
}
