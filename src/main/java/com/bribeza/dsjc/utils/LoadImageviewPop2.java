/*
 * Shows a list of network images in a popup that holds a ViewPager and a row of dot indicators.
 * onViewLister, run by the PopWindowManager constructor, builds one dot and one ImageView per
 * PicBean and loads each from BASEString.net_img_baseurl plus getImg(). Tapping any image
 * dismisses the popup. The page listener moves the focus drawable from the dot at currentPage to
 * the newly selected one. Loading picks the starting page before showing the popup centred over
 * the view.
 */
package com.bribeza.dsjc.utils;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;
import com.bribeza.dsjc.app.edittext.PicBean;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

public class LoadImageviewPop2 {
	private PopWindowManager popWindowManager;
	private ViewPager viewPager;
	/**
	 * One page view per picture, in picList order; the adapter reattaches these same views instead
	 * of creating new ones.
	 */
	private ArrayList<ImageView> imageList;
	// 保存指示器 圆点
	private ImageView[] tips;
	// 当前组件能选中的位置
	private int currentPage = 0;

	public LoadImageviewPop2(final Activity activity,
			final List<PicBean> picList) {
		popWindowManager = new PopWindowManager(activity,
				R.layout.loadimageview2) {

			@Override
			public void onViewLister(View contentView,
					final PopWindowManager manager) {
				viewPager = (ViewPager) contentView
						.findViewById(R.id.viewpager1);
				imageList = new ArrayList<ImageView>();
				final LinearLayout tipsBox = (LinearLayout) contentView
						.findViewById(R.id.tipsBox);
				// 初始化点
				tips = new ImageView[picList.size()];
				for (int i = 0; i < picList.size(); i++) {
					ImageView img = new ImageView(activity);
					// These 10x10 params are replaced by the LinearLayout params passed to addView
					// below.
					img.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
					tips[i] = img;

					// Only the first dot starts focused, which matches currentPage starting at 0.
					if (i == 0) {
						img.setBackgroundResource(R.drawable.point_bg_focus);
					} else {
						img.setBackgroundResource(R.drawable.point_bg);
					}

					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.WRAP_CONTENT,
									ViewGroup.LayoutParams.WRAP_CONTENT));
					layoutParams.leftMargin = 5;
					layoutParams.rightMargin = 5;
					tipsBox.addView(img, layoutParams);
					ImageView pageImage = new ImageView(activity);
					pageImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
					BitmapUtils bitmapUtils = new BitmapUtils(activity);
					bitmapUtils.display(pageImage, BASEString.net_img_baseurl+picList.get(i).getImg());
					pageImage.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							popWindowManager.hideWindow();
						}
					});
					imageList.add(pageImage);
				}
				PagerAdapter mPagerAdapter = new PagerAdapter() {

					public boolean isViewFromObject(View view, Object object) {
						return view == object;
					}

					public int getCount() {
						// The count comes from picList, so imageList must keep the same size for
						// instantiateItem's get(position).
						return picList.size();
					}

					public void destroyItem(ViewGroup container, int position,
							Object object) {
						// The removed view stays in imageList, so instantiateItem can add it back
						// later.
						container.removeView((View) object);
					}

					public Object instantiateItem(ViewGroup container,
							int position) {
						View view = imageList.get(position);
						// A View can have only one parent and addView throws if it already has
						// one, so any old parent is detached first.
						ViewGroup pGroup = (ViewGroup) view.getParent();
						if (pGroup != null) {
							pGroup.removeView(view);
						}
						container.addView(view);
						return view;
					}
				};
				viewPager.setAdapter(mPagerAdapter);
				viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					public void onPageSelected(int position) {
						Log.e("FFF", "arg0" + String.valueOf(position));
						Log.e("FFF", "courrent" + String.valueOf(currentPage));
						// currentPage still holds the previous page here; swiping from page 0 to 2
						// resets dot 0 to point_bg, then sets dot 2 to point_bg_focus.
						tipsBox.getChildAt(currentPage).setEnabled(true);
						tipsBox.getChildAt(currentPage).setBackgroundResource(
								R.drawable.point_bg);

						currentPage = position;
						tipsBox.getChildAt(currentPage).setEnabled(true);
						tipsBox.getChildAt(currentPage).setBackgroundResource(
								R.drawable.point_bg_focus);
					}

					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					public void onPageScrollStateChanged(int state) {

					}
				});
			}
		};
	}

	public void Loading(View view, int item) {
		// item should lie in 0 to size-1, because currentPage later indexes the dots; when item
		// differs from the pager's page the listener moves the focus, and the next line sets
		// currentPage either way.
		viewPager.setCurrentItem(item);
		currentPage = item;
		popWindowManager.showWindows(view, Gravity.CENTER, 0, 0);
	}
	
	public void Hide() {
		popWindowManager.hideWindow();
	}
}
