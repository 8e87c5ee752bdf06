/*
 * Ten read-only user strings, uid through ymoney, named like the matching session fields in
 * UserPreferences. This class copies nothing there itself, so whoever reads it must move each
 * value across.
 */
package com.bribeza.dsjy.app.login;

/**
 * 说明：登录/注册返回的用户信息 (list)
 */
public class LoginBean {
	private String uid;
	private String uname;
	private String utel;
	private String uimg;
	private String ubs;
	private String btjm;
	private String unum;
	private String urls;
	private String utmoney;
	private String ymoney;

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getUtel() {
		return utel;
	}

	public String getUimg() {
		return uimg;
	}

	public String getUbs() {
		return ubs;
	}

	public String getBtjm() {
		return btjm;
	}

	public String getUnum() {
		return unum;
	}

	public String getUrls() {
		return urls;
	}

	public String getUtmoney() {
		return utmoney;
	}

	public String getYmoney() {
		return ymoney;
	}
}
