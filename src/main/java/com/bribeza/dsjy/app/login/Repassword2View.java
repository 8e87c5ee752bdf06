/*
 * View contract that gets a submission's outcome as status and errormsg together.
 */
package com.bribeza.dsjy.app.login;

public interface Repassword2View
{
	void submitRes(int status,String errormsg);
}
