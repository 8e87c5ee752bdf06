/*
 * A GridView measured with an AT_MOST height far beyond any screen, so it takes the full height of
 * its rows and leaves scrolling to the view around it.
 */
package com.bribeza.dsjc.view.noscrollgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在ScrollView里的GridView: as tall as all its rows
 */
public class NoScrollGrideview extends GridView {

	public NoScrollGrideview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift by 2 keeps the size inside the bits that MeasureSpec leaves for size, since
		// the top two bits hold the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
