/*
 * Reads, writes and removes string values in one private preferences file, which is opened afresh
 * on each call. Writes use commit, so they are saved before the method returns.
 */
package com.bribeza.dsjc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在手机里的数据: the saved account and password, and the search histories
 */
public class SPUtils {
	/**
	 * Every key shares this single file.
	 */
	private static final String FILE_NAME = "share_data";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static String get(Context context, String key, String defaultValue) {
		return preferences(context).getString(key, defaultValue);
	}

	public static void put(Context context, String key, String value) {
		preferences(context).edit().putString(key, value).commit();
	}

	public static void remove(Context context, String key) {
		preferences(context).edit().remove(key).commit();
	}
}
