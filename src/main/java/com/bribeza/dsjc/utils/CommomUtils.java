/*
 * Two static helpers: the app's version name, read from the package manager, and a null string
 * turned into an empty one.
 */
package com.bribeza.dsjc.utils;

import android.content.Context;

public class CommomUtils {

	/**
	 * 当前应用的版本名
	 */
	public static String getVersionName(Context context) throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	public static String CheckNull2(String str) {
		return str == null ? "" : str;
	}
}
