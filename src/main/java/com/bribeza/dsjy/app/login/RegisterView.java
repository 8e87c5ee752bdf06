/*
 * Declares callbacks that receive registration and phone-number check results, plus a navigation
 * call.
 */
package com.bribeza.dsjy.app.login;

public interface RegisterView {

	public void registerResult(String regionid, LoginBean loginBean, String msg);
	
	public void checkPhoneNumResult(int res, String msg);
	public void navigateToHome();

}
