/*
 * Shows one remote image on its own screen. onCreate inflates the layout and injects the annotated
 * ImageView. init then reads the "img" extra, appends it to a fixed base URL and hands the result
 * to xUtils BitmapUtils to load into the view. Tapping the image or the left header area closes
 * the screen.
 */
package com.bribeza.dsjc.app.loadimageview;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjy.R;

public class LoadImageViewActivity extends BaseActivity {
	@ViewInject(R.id.loadimageview)
	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loadimageview);
		// Injection has to run after setContentView so the @ViewInject field can be found in the
		// inflated layout, and init needs imageView already set.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		if (getIntent() != null) {
			String img = getIntent().getStringExtra("img");
			Log.e("LoadImageViewActivity", img);
			BitmapUtils bitmapUtils = new BitmapUtils(this);
			bitmapUtils.display(imageView, "http://203.0.113.1/Public/images/" + img);
		} else {
			finish();
		}
	}

	/**
	 * The image itself is also a close target, so any tap on the picture dismisses the screen.
	 */
	@OnClick({ R.id.left_layout, R.id.loadimageview })
	public void click(View v) {
		this.finish();
	}
}
