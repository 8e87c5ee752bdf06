/*
 * Two network requests for the login screen: account login and region lookup.
 */
package com.bribeza.dsjy.app.login;

/**
 * 说明: 用户登录画面接口
 */
public interface LoginInteractor {
	void login(String tel, String pwd, String telbs);
	void getIP();
}
