package com.bribeza.dsjc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Token {
	public static String getToken(String url){
		
		Date nowTime = new Date(System.currentTimeMillis());
		SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
		SimpleDateFormat sdFormatters = new SimpleDateFormat("HH-mm");
		
		String temp1 = "TOKEN_SALT_PREFIX-";
		temp1 += sdFormatter.format(nowTime);
		temp1 += "-TOKEN_SALT-";
		temp1 += url.substring(url.lastIndexOf("/")+1);
		
		String token = "?token="+
		MD5.GetMD5Code(MD5.GetMD5Code(temp1));
		
		token += "&times=" + sdFormatters.format(nowTime);
		return token;
	}
	
	public static String getTokenHaveId(String url){
		Date nowTime = new Date(System.currentTimeMillis());
		SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
		SimpleDateFormat sdFormatters = new SimpleDateFormat("HH-mm");
		
		String temp1 = "TOKEN_SALT_PREFIX-";
		temp1 += sdFormatter.format(nowTime);
		temp1 += "-TOKEN_SALT-";
		temp1 += url.substring(url.lastIndexOf("/")+1);
		temp1 += "-"+UserPreferences.uid;

		String token = "?token="+
		MD5.GetMD5Code(MD5.GetMD5Code(temp1));
		
		token += "&times=" + sdFormatters.format(nowTime);
		token += "&userId=" + UserPreferences.uid;
		return token;
	}
}
