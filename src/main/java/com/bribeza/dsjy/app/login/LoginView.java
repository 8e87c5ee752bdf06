/*
 * Operations the login presenter calls on the login screen: dialogs, login results, chat login
 * trigger and region lookup outcome.
 */
package com.bribeza.dsjy.app.login;

public interface LoginView {

	void showDialog();

	void hideDialog();

	public void navigateToHome(int msg_count);

	void loginResult(String regionid, String regname, LoginBean logBean,
			String msg);

	void loginHx();

	void CacheLoginFailed(String msg);
	
	void getIpsuccess();
	
	void getIpFailed();

}
