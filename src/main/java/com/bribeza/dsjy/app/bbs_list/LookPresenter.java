/*
 * Presenter contract for the forum list screen, extending BBSZanOrReplyPresenter. It covers
 * first-load marking, paged loading and refreshing by region id, posting, deleting, liking,
 * cropping photos, previewing images and fetching the post count.
 */
package com.bribeza.dsjy.app.bbs_list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bribeza.dsjc.app.edittext.PicBean;
import com.bribeza.dsjy.app.bbs.BBSZanOrReplyPresenter;

import java.util.List;

public interface LookPresenter extends BBSZanOrReplyPresenter{

	void setIsFristLoad(Boolean isfirst);

	void getListandImgData(int page,String rid);

	void refreshBBSItem(String rid);

	void addBBSItem(String rid, String content);

	void deleteMypost(String id);

	void popShowImgHead(Activity mActivity, View v);

	Intent cropPhoto(Intent data);

	Intent cropPhoto(Uri uri);

	void load(List<PicBean> list, int num);

	void dianzan(String tieid);

	void getHTNum(int uid);


}
