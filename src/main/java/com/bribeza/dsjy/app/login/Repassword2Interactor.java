/*
 * Contract for submitting the tel and psd values of a password change.
 */
package com.bribeza.dsjy.app.login;

public interface Repassword2Interactor
{
	void repwdSubmit(String tel,String psd);
}
