package com.bribeza.dsjc.utils;

import com.bribeza.dsjy.app.pcenter_wallet_charge.WalletChargeInteractorImpl;
import com.bribeza.dsjy.view.dialog.LoadDialog;

/**
 * 全局会话状态: the logged-in user, the regions, and what the screens hand each other.
 */
public class UserPreferences {
	public static String uid;// 用户id, "0" for a guest
	public static String account;// 登录帐号
	public static String uname;
	public static String utel;
	public static String uimg;
	public static String ubs;// "2" 资料已完善
	public static String btjm;// 本人推荐码
	public static String unum;
	public static String urls;
	public static String utmoney;
	public static String ymoney;// 余额
	public static String checknumber;// 短信验证码
	public static String regionid;// 所在地区
	public static String regionname;
	public static String chooseregionid;// 浏览地区
	public static String chooseregionname;
	public static String schoolid;
	public static String schoolname;
	public static String paycode;// "1" 充值, "2" 购买
	public static String chongzhimoney;
	public static boolean loginstate;
	public static boolean setlogview;
	public static int position;
	public static int yhqcount;
	public static String jpushid = "";
	public static boolean checkupdata;
	public static LoadDialog loadDialog;
	public static WalletChargeInteractorImpl publicwalletChargeInteractor;

	static {
		initData();
	}

	/**
	 * 退出登录: every session field back to its guest value
	 */
	public static void initData() {
		uid = "0";
		account = "";
		uname = "";
		utel = "";
		uimg = "";
		ubs = "";
		btjm = "";
		unum = "0";
		urls = "";
		utmoney = "0";
		ymoney = "0";
		checknumber = "";
		regionid = "";
		regionname = "";
		chooseregionid = "";
		chooseregionname = "";
		schoolid = "";
		schoolname = "";
		paycode = "1";
		chongzhimoney = "0";
		loginstate = false;
		setlogview = false;
		position = 0;
		yhqcount = 0;
	}
}
