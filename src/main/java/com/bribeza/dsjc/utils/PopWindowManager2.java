/*
 * Base class for popups like PopWindowManager, but filling the parent in both directions, not
 * focusable, and with no show method that dims the window; dismissal still sets the activity alpha
 * to 1. onViewLister is again called at the end of the constructor. The four-argument showWindows
 * ignores gravity and anchors as a drop-down, while showWindow with the same arguments places the
 * popup by gravity.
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

public abstract class PopWindowManager2 {

	private PopupWindow popupWindow;
	public PopWindowManager2(final Activity activity,int resources){
		// A null root means the root element's layout_ attributes from XML are not applied.
		View contentView = LayoutInflater.from(activity).inflate(resources, null,false);
	
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// Not focusable, so the activity beneath keeps key events and input focus while the popup
		// shows.
		popupWindow.setFocusable(false);
		popupWindow.setAnimationStyle(R.style.anim_popup_dir);
		ColorDrawable cd = new ColorDrawable();
		popupWindow.setBackgroundDrawable(cd);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			public void onDismiss() {
				backgroundAlpha(activity, 1f);
			}
		});
		// Runs after the window is built, so the subclass can use manager at once.
		onViewLister(contentView,this);
	}
	
	public void showWindows(View view){
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * Offsets x and y are from the anchor's bottom-left corner.
	 */
	public void showWindows(View anchor,int x,int y){
		popupWindow.showAsDropDown(anchor,x,y);
	}
	
	public void showWindows(View view,int gravity,int x,int y){
			popupWindow.showAsDropDown(view,x,y);
	}
	
	public void showWindow(View view,int gravity,int x,int y){
		popupWindow.showAtLocation(view, gravity, x, y);
	}
	
	public void hideWindow(){
		popupWindow.dismiss();
	}
	
	public abstract void onViewLister(View contentView,PopWindowManager2 manager); 
	
	private void backgroundAlpha(Activity activity, float bgAlpha){
		WindowManager.LayoutParams lp = activity.getWindow()
				.getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().setAttributes(lp);
	}
	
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
