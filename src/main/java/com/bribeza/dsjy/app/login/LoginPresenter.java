/*
 * Login-screen presenter contract: account login, the follow-up HxLogin step, and region lookup.
 */
package com.bribeza.dsjy.app.login;

import android.content.Context;

/**
 * 说明: 用户登录画面Presenter接口
 */
public interface LoginPresenter {
	void Login(String tel, String pwd, String telbs);
	void HxLogin(Context mContext);
	void getIP();
}
