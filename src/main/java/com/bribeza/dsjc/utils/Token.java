/*
 * Builds the query that HttpClient appends to each url: a token from hashing, twice through
 * MD5.GetMD5Code, a fixed prefix, the current minute, a fixed marker and the url's last path
 * segment, followed by the hour and minute in clear. getTokenHaveId also hashes in and appends
 * UserPreferences.uid.
 */
package com.bribeza.dsjc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Token {
	public static String getToken(String url){
		
		// One timestamp feeds both formats, so the hashed minute and the sent times always match;
		// both use the device's default time zone.
		Date nowTime = new Date(System.currentTimeMillis());
		SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
		SimpleDateFormat sdFormatters = new SimpleDateFormat("HH-mm");
		
		String plain = "TOKEN_SALT_PREFIX-";
		plain += sdFormatter.format(nowTime);
		plain += "-TOKEN_SALT-";
		// For a url ending in /Index/login the segment is login; with no slash, lastIndexOf gives
		// -1 and the whole url is used.
		plain += url.substring(url.lastIndexOf("/")+1);
		
		String token = "?token="+
		MD5.GetMD5Code(MD5.GetMD5Code(plain));
		
		token += "&times=" + sdFormatters.format(nowTime);
		return token;
	}
	
	public static String getTokenHaveId(String url){
		Date nowTime = new Date(System.currentTimeMillis());
		SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
		SimpleDateFormat sdFormatters = new SimpleDateFormat("HH-mm");
		
		String plain = "TOKEN_SALT_PREFIX-";
		plain += sdFormatter.format(nowTime);
		plain += "-TOKEN_SALT-";
		plain += url.substring(url.lastIndexOf("/")+1);
		plain += "-"+UserPreferences.uid;

		String token = "?token="+
		MD5.GetMD5Code(MD5.GetMD5Code(plain));
		
		token += "&times=" + sdFormatters.format(nowTime);
		token += "&userId=" + UserPreferences.uid;
		return token;
	}
}
