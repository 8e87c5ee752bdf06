/*
 * Results the interactor reports for registration and the phone-number check; failures carry only
 * a message, successes the data.
 */
package com.bribeza.dsjy.app.login;

public interface RegisterAccessFinishedListener extends BaserAccessFinishedListener{
	public void onRegisterSuccess(String regionid, LoginBean regBean, String msg);

	public void onRegisterFailed(String msg);

	public void onRegisterCheckPhoneNumSuccess(int res);
	public void onRegisterCheckPhoneNumFailed(String msg);
}
