package com.bribeza.dsjy.app.login;

public class Utils {

	//只校验手机号码长度是否为11位
	public static boolean isMobileNO(String mobiles) {
		if(mobiles.length()!=11){
			return false;
		}
		return true;
	}

}
