/*
 * Base class for popups: the constructor inflates the given layout into a focusable PopupWindow as
 * wide as its parent that closes on outside touches. It then calls the subclass's onViewLister
 * with the content view so the subclass can wire it up. Because onViewLister runs inside this
 * constructor, fields of the subclass, and an outer field that holds this manager, are not yet
 * assigned there, so the manager argument is the usable reference.
 */
package com.bribeza.dsjc.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bribeza.dsjy.R;

public abstract class PopWindowManager{
	
	private PopupWindow popupWindow;
	private Activity activity;

	public PopWindowManager(final Activity activity,int resources){
		this.activity = activity;
		View contentView = LayoutInflater.from(activity).inflate(resources, null);
	
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.anim_popup_dir);
		// An empty ColorDrawable is still set, because PopupWindow needs a background to react to
		// outside touches and the back key.
		ColorDrawable cd = new ColorDrawable();
		popupWindow.setBackgroundDrawable(cd);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			public void onDismiss() {
				// Restores full opacity however the popup closes, whether by hideWindow or by an
				// outside tap.
				backgroundAlpha(activity, 1f);
			}
		});
		// Called last, once popupWindow exists, so the subclass may already call hideWindow on
		// manager.
		onViewLister(contentView,this);
	}
	
	// The screen behind is dimmed each time the popup shows, and lit again when it is dismissed.
	public void showWindows(View view){
		backgroundAlpha(activity, 0.5f);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}
	public void showWindows(View view,int gravity,int x,int y){
		backgroundAlpha(activity, 0.5f);
		popupWindow.showAtLocation(view, gravity, x, y);
	}

	public void showbottomWindows(View view,int x,int y){
		backgroundAlpha(activity, 0.5f);
		// Drops down below view, shifted by x and y pixels.
		popupWindow.showAsDropDown(view,x,y);
	}
	
	public void hideWindow(){
		popupWindow.dismiss();
	}
	
	public abstract void onViewLister(View contentView,PopWindowManager manager); 
	
	private void backgroundAlpha(Activity activity, float bgAlpha){
		WindowManager.LayoutParams lp = activity.getWindow()
				.getAttributes();
		// alpha applies to the whole activity window, so 0.5 dims everything behind the popup.
		lp.alpha = bgAlpha;
		activity.getWindow().setAttributes(lp);
	}
	
	/**
	 * Style 0 turns off the show and dismiss animation.
	 */
	public void setAnimationNull(){
		popupWindow.setAnimationStyle(0);
	}
	
	public Boolean popIsShowing(){
		if(popupWindow.isShowing()){		
		return true;
		}else{
			return false;
		}
	}
}
