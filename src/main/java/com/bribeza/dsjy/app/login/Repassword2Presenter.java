/*
 * Presenter contract whose repwdSubmit takes the same tel and psd as the interactor's.
 */
package com.bribeza.dsjy.app.login;

public interface Repassword2Presenter
{
	void repwdSubmit(String tel,String psd);
}
