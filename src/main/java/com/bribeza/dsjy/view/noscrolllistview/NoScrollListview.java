/*
 * Adds nothing but the (Context, AttributeSet) constructor that layout inflation calls, so the
 * shared scroll-free list can be declared in layout XML under this package name.
 */
package com.bribeza.dsjy.view.noscrolllistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 嵌在ScrollView里的ListView, the same as com.bribeza.dsjc.utils.NoScrollListview
 */
public class NoScrollListview extends com.bribeza.dsjc.utils.NoScrollListview {

	public NoScrollListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
