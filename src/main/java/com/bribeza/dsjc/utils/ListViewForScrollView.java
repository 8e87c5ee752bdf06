/*
 * Behaves as NoScrollListview, with only the constructor that takes attributes, so it is built
 * from layouts.
 */
package com.bribeza.dsjc.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 嵌在ScrollView里的ListView, as NoScrollListview
 */
public class ListViewForScrollView extends NoScrollListview {

	public ListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
