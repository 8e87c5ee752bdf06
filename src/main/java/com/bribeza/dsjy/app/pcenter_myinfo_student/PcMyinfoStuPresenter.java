/*
 * Contract the screen uses for loading, submitting and head-image work; the three cropPhoto
 * overloads build crop intents from a camera Uri, a bitmap or a pick-result intent.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;

public interface PcMyinfoStuPresenter {
	
	void getStuData();
	void popShowImgHead(Activity activity,View v);
	void putInfoData(HashMap<String, String> map,int requestMode);
	void upImgHead(Intent intent);
	Intent cropPhoto(Uri uri);
	Intent cropPhoto(Bitmap bitmap);
	Intent cropPhoto(Intent intent);
	
}
