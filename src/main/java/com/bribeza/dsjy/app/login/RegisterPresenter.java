/*
 * Declares registration requests: a phone-number check, a registration submit, and a final step
 * given an Android Context.
 */
package com.bribeza.dsjy.app.login;

import android.content.Context;

public interface RegisterPresenter {

	public void register(String utel, String yzm, String pwd, String tjm, String bs);

	public void checkPhoneNumber(String utel);
	public void registerend( Context mContext);

}
