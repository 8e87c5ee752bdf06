/*
 * Converts dp to pixels by the screen density, rounded to the nearest pixel: 3 dp at density 1.5
 * gives 5.
 */
package com.bribeza.dsjc.utils;

import android.content.Context;

public class DipPxUtils {
	/**
	 * dp 转为 px
	 */
	public static int dip2px(Context context, float dpValue) {
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
