/*
 * Holds app-wide constants as static fields: integer ids that tag tabs, fragments and network
 * requests, string keys, colour strings, display texts and an image base url. Most integer ids put
 * a group in the high bits and an index in the low bits. A request id passed to HttpClient.send
 * comes back unchanged as accessId in HttpCallBack, so one callback can branch on which request
 * answered. Several String fields are not final, so any class can reassign them for the whole
 * process.
 */
package com.bribeza.dsjc.utils;

public class BASEString {
	/**
	 * Each TAB_ value is FRAGMENT_TAB (1<<16 = 0x10000) ORed with a small index, since << binds
	 * tighter than |; TAB_MESSAGE is 0x10001 = 65537 and TAB_TJB is 0x10005.
	 */
	public final static int TAB_MESSAGE = 1<<16 | 1;//主页面
	public final static int TAB_HOMESCHOOL = 1<<16 | 2;//主页面
	public final static int TAB_MY = 1<<16 | 3;//主页面
	public final static int TAB_FINDTEACHER = 1<<16 | 4;//主页面
	public final static int TAB_TJB = 1<<16 | 5;//主页面


	
	/**
	 * NET_BASE is 2<<16 = 0x20000; HttpClient.send uses it as the accessId when the caller gives
	 * none.
	 */
	public final static int NET_BASE = 2<<16;
	/**
	 * Request ids below are (32<<8) | n, and with n below 256 this equals 8192 + n; NET_GET_WXKEY
	 * is 8192 + 8 = 8200. They are not declared in numeric order.
	 */
	public final static int NET_GET_WXKEY = 32<<8 | 8;//微信prepayID
	public final static int NET_HOME_SCHOOL_INDEX = 32<<8 | 7;//家校主页

	public final static int NET_TEACHER_COURSEINFO = 32<<8 | 2;//课程详情
	public final static int NET_TEACHER_INFO = 32<<8 | 3;//教师详情
	public final static int NET_CHOOSECITY = 32<<8 | 23;//选择城市
	
	public final static int NET_PARENT_INFO = 32<<8 | 5;//家长信息
	public final static int NET_STUDENT_INFO = 32<<8 | 4;//学生信息
	public final static int NET_STUDENT_TRACK = 32<<8 | 6;//学生追踪

	public final static int NET_BBS_DETAILS = 32<<8 | 19;//帖子详情
	public final static int NET_BBS_ZAN = 32<<8 | 24;//点赞
	public final static int NET_BBS_REPLAY = 32<<8 | 25;//回复
	public final static int NET_BBS_ADD = 32<<8 | 32;//添加帖子
	public final static int NET_ADDCAHTLIST = 32<<8 | 35;//添加聊天列表
	public final static int NET_GETCAHTLIST = 32<<8 | 34;//获取聊天列表
	public final static int NET_HX_LIST = 32<<8 | 36;//互相帖子列表
	public final static int NET_SETUSERHEAD = 32<<8 | 37;//更改头像
	public final static int NET_COLLECTIONTEACHER = 32<<8 | 38;//收藏老师
	public final static int NET_COLLECTIONTEACHERDEL = 32<<8 | 39;//删除收藏老师

	
	public final static int NET_GETHXINFO = 32<<8 | 52;//查询互相
	public final static int NET_GETYUE = 32<<8 | 54;//查询余额
	public final static int NET_TIXIAN = 32<<8 | 53;//查询提现
	public final static int NET_GETHTNUM = 32<<8 | 55;//获取幻票数量
	public final static int NET_GETWEIKELIST = 32<<8 | 57;//获取微课列表
	/**
	 * req_register is 8192 + 56 = 8248, in the same 32<<8 group as the NET_ ids.
	 */
	public final static int req_register = 32<<8 | 56;//注册


	public final static int NET_GETWEIKINFO = 32<<8 | 64;//获取微课详情
	public final static int NET_GETWEIKEBANNER = 32<<8 | 65;//获取微课介绍
	public final static int NET_ZANORCAI = 32<<8 | 66;//点赞或踩
	public final static int NET_WEIKEBUY = 32<<8 | 67;//购买微课
	public final static int NET_WEIKEBUYED = 32<<8 | 68;//获取微课购买
	public final static int NET_GETUPDATA = 32<<8 | 69;

	
	/**
	 * FRAGMENT_TAB is 0x10000, the bare group of the TAB_ ids; FRAGMENT_STUDENT and the
	 * STUDENT_RB_ ids are hex literals 0x101004 to 0x101007, in a range above it.
	 */
	public final static int FRAGMENT_TAB = 1<<16;
	public final static int FRAGMENT_STUDENT = 0x101004;
	
	public final static int STUDENT_RB_STUDENTINTO = 0x101005;
	public final static int STUDENT_RB_PARENTINFO = 0x101006;
	public final static int STUDENT_RB_STUDETNSTK = 0x101007;
	/**
	 * NET_STUDENT_MANAAGE_PAGE is 2<<16 | 1 = 0x20001, that is NET_BASE plus one, unlike the 32<<8
	 * request ids.
	 */
	public final static int NET_STUDENT_MANAAGE_PAGE = 2<<16 | 1;
	
	public final static String Curri_Detail_Data_Key = "curri_detail_data_key";
	public final static String Wallet_Withdrawal_Data_Key = "wallet_withdrawal_data_key";
	public final static String Start_About_Us = "Start_About_Us";
	public final static String Start_Service_Contract = "Start_Service_Contract";

	
	
	/**
	 * 3<<12 | 7 = 12288 + 7 = 12295 (0x3007).
	 */
	public final static int Wallet_Withdrawal_ChoiceBank_Jump = 3<<12 | 7;
	
	/**
	 * Colours are six-digit #RRGGBB strings, the form Android's Color.parseColor accepts.
	 */
	public final static String course_state_bm = "#24bc7d";
	public final static String course_state_end = "#c5c5c5";
	public final static String course_state_sk = "#f65b5b";
	public final static String course_state_sked = "#ffa800";
	
	public final static String basestr_yuan_onehours = "元/小时";
	public final static String basestr_course = "班课";
	public final static String basestr_vipone_to_more = "VIP一对多";
	public final static String basestr_vipone_to_one = "VIP一对一";
	public final static String basestr_coursetime = "课时";
	public final static String basestr_tiyancourse = "体验课";
	public static String RES_NO_DATA = "没有数据";
	public static String RES_NO_MORE_DATA = "没有更多数据";
	public static String RES_LOAD_FAILD = "加载失败";
	public static String RES_NET_FAILD = "您的网络有问题~~~~(>_<)~~~~ ";
	public static String CHARGE = "示例钱包充值";
	public static String COURSEBUY = "示例课程购买";

	
	/**
	 * res_recomment_city equals NET_ADDCAHTLIST and res_findteacher_city equals NET_HX_LIST (8227
	 * and 8228), so code comparing an accessId against them cannot tell either pair apart.
	 */
	public final static int res_recomment_city=32<<8 | 35;
	public final static int res_findteacher_city=32<<8 | 36;
	
	public final static int req_addsubject=32<<8 | 50;
	public final static int req_addexp=32<<8 | 51;
	
	public final static int res_buycourse=32<<8 | 41;
	public final static int res_signupactivity=32<<8 | 40;
	public final static int res_singupcourse=32<<8 | 48;
	public final static int res_addteacheredittext=32<<8 | 49;

	
	/**
	 * LoadImageviewPop and LoadImageviewPop2 append relative image names to this base, which ends
	 * in a slash, so the names are joined without a separator.
	 */
	public final static String net_img_baseurl="http://203.0.113.10/Public/images/";
	public static String uploadFile = "";
}
