/*
 * Shows one network image in a popup built on PopWindowManager. In onViewLister the image is
 * loaded from BASEString.net_img_baseurl plus img with BitmapUtils, and tapping it dismisses the
 * popup. Loading then shows the popup centred over the given view.
 */
package com.bribeza.dsjc.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.bribeza.dsjy.R;

public class LoadImageviewPop{
	private PopWindowManager popWindowManager;

	public LoadImageviewPop(final Activity activity,final String img) {
		popWindowManager = new PopWindowManager(activity,
				R.layout.loadimageview) {

			@Override
			public void onViewLister(View contentView,
					final PopWindowManager manager) {
				ImageView imageView = (ImageView) contentView
						.findViewById(R.id.loadimageview);
				imageView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Clicks arrive only after construction, so the field is set by then.
						popWindowManager.hideWindow();
					}
				});
				if(img.equals("")&&img.isEmpty()){
					// called from the super constructor, before popWindowManager is assigned
					manager.hideWindow();
				}else{
					BitmapUtils bitmapUtils = new BitmapUtils(activity);
					bitmapUtils.display(imageView,BASEString.net_img_baseurl+img);
				}
			}
		};
	}
	
	/**
	 * An empty img only skips the image load; this still shows the popup.
	 */
	public void Loading(View view){
		popWindowManager.showWindows(view, Gravity.CENTER, 0, 0);
	}
}
