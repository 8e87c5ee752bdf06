/*
 * Abstract auto-turning image banner. init() builds one ImageView and one indicator dot per item
 * and loads each image with BitmapUtils. It then wires a ViewPager whose listener keeps the
 * caption, dots and play overlay in step with the current page. A Handler message with what 0
 * moves to the next page and, while isRunning is true, posts itself again every 5 seconds.
 * Subclasses supply Imageclick().
 */
package com.bribeza.dsjy.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.bbs_list.ImgItemBean;

import java.util.ArrayList;
import java.util.List;

public abstract  class BannerView extends RelativeLayout{
	private Context context;
	private BitmapUtils bitmapUtils;
	private ArrayList<ImageView> imageList;
	private List<ImgItemBean> list;
	private ViewPager viewPager;
	private LinearLayout point_group;
	private TextView image_desc;
	private ImageView imagepaly;
	private boolean isPaly=false;
	public BannerView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.banner_main, this, true);
		this.context=context;
		viewPager=(ViewPager) findViewById(R.id.viewPager);
		point_group=(LinearLayout) findViewById(R.id.point_group);
		image_desc=(TextView) findViewById(R.id.image_desc);
		imagepaly=(ImageView) findViewById(R.id.banner_palyimg);
		imageList=new ArrayList<ImageView>();

	}
	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.banner_main, this, true);
		this.context=context;
		viewPager=(ViewPager) findViewById(R.id.viewPager);
		point_group=(LinearLayout) findViewById(R.id.point_group);
		image_desc=(TextView) findViewById(R.id.image_desc);
		imagepaly=(ImageView) findViewById(R.id.banner_palyimg);
		imageList=new ArrayList<ImageView>();

	}
	
	/**
	 * Call before init(), which reads isPaly while it builds the views. It turns on the play
	 * overlay and the click on the first image.
	 */
	public void setOnPaly(){
		isPaly=true;
	}
	//初始化
	public void init(final List<ImgItemBean> list){
		// Each call appends to imageList and to the dot row rather than replacing them.
		bitmapUtils=new BitmapUtils(context);
		int j=0;
		for (final ImgItemBean i : list) {
			
			++j;
			ImageView imageView=new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			if(isPaly){
				// j counts from 1, so only the first item gets the click that calls Imageclick().
				if(j==1){
					imageView.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Imageclick();
						} 
					});
				}
			}
			bitmapUtils.display(imageView, i.getImage());
			imageList.add(imageView);
			
			//设置小点点
			ImageView point=new ImageView(context);
			// The dot size and margins are raw pixels, which is what LinearLayout.LayoutParams
			// takes.
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(18, 18);
			layoutParams.rightMargin=20;
			layoutParams.bottomMargin=10;
			point.setLayoutParams(layoutParams);
			point.setBackgroundResource(R.drawable.point_bg);
			if(isPaly){
				imagepaly.setVisibility(VISIBLE);
			}
			point_group.addView(point);
		}
		// no images: no pages to show or turn
		if(imageList.isEmpty()){
			return;
		}
		
		// The start item set next is a multiple of the image count, so it maps to image 0 under
		// position % size; e.g. with 4 images, 1073741823 - 3 = 1073741820.
		viewPager.setAdapter(new MyPageAdapter(imageList.size()));
		//设置viewpager的默认选中条目
		viewPager.setCurrentItem(Integer.MAX_VALUE/2 - Integer.MAX_VALUE/2%imageList.size());
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Folds the pager position onto the image list, e.g. position 5 with 3 images is
				// image 2.
				int realPosition=position%imageList.size();
				if(isPaly){
					if(realPosition==0){
						imagepaly.setVisibility(VISIBLE);
					}else{
						imagepaly.setVisibility(GONE);
					}
				}
				// The caption shows the selected item's url text. Here list is the init() argument
				// captured by the listener.
				image_desc.setText( list.get(realPosition).getUrl());
			
				point_group.getChildAt(realPosition).setEnabled(true);
				point_group.getChildAt(realPosition).setBackgroundResource(R.drawable.point_bg_focus);
				point_group.getChildAt(lastPosition).setEnabled(false);
				point_group.getChildAt(lastPosition).setBackgroundResource(R.drawable.point_bg);
				// Remembers the focused dot so the next selection can reset it. It starts at 0,
				// the first dot.
				lastPosition=realPosition;	
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		// The first turn comes after 3 seconds; the handler then repeats every 5 seconds.
		handler.sendEmptyMessageDelayed(0, 3000);
	}
	protected int lastPosition=0;
	
	
	//点击事件
	public abstract void Imageclick();
	
	
	private boolean isRunning=true;

	// The turning stops while the banner is off the window and goes on when it is back.
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// isRunning is false only after a detach, so the first attach does nothing and init()
		// starts the turning. The empty check keeps handleMessage from taking a remainder by a
		// zero image count.
		if(!isRunning){
			isRunning=true;
			if(!imageList.isEmpty()){
				handler.sendEmptyMessageDelayed(0, 5000);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		isRunning=false;
		// Drops the pending turn so no page change runs while the banner is detached.
		handler.removeMessages(0);
	}
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Adding one and taking the remainder wraps from the last image to the first, e.g.
			// with 3 images, 2 goes to 0.
			viewPager.setCurrentItem((viewPager.getCurrentItem()+1) % imageList.size());
			if(isRunning){
				handler.sendEmptyMessageDelayed(0, 5000);
			}
			
			
		}
		
	};
	private class MyPageAdapter extends PagerAdapter{
		private int count=0;
		public MyPageAdapter(int count){
			this.count=count;
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so a comparison by
			// identity is enough.
			return view == object;
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			position=position%imageList.size();
			ImageView imageView=imageList.get(position);
			// The same ImageView objects are reused across pages, and a view can have only one
			// parent. Each one is therefore removed from any old container before it is added.
			ViewGroup pGroup=(ViewGroup) imageView.getParent();
			if(pGroup!=null){
				pGroup.removeView(imageView);
			}
			container.addView(imageView);
			
			return imageView;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
	}
	

}
