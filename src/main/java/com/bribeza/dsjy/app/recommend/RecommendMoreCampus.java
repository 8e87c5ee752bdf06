/*
 * Shows a paged, pull-to-refresh list of recommended campuses for the region held in
 * UserPreferences.chooseregionid. Each request goes through RecommendPresenterImpl to its
 * interactor, and the reply comes back through setCampusItems, which replaces or appends according
 * to isLoadMore; a null reply goes to getFailedData instead. The adapter is handed the presenter,
 * whose getToDetails calls goToItemDetails here, so choosing a campus saves it in UserPreferences
 * and switches to FragmentActivity.
 */
package com.bribeza.dsjy.app.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendMoreCampus extends BaseActivity implements RecommendView{
	@ViewInject(R.id.activity_recommend_morecampus_listview)
	PullToRefreshListView listView;
	@ViewInject(R.id.title_campus_more)
	private TitleView title_campus_more;

	private List<RecommendList3Bean> list;
	private RecommendList3BeanAdapter adapter;
	private RecommendPresenter recommendPresenter;
	private HashMap<String, String> requestdata;
	/**
	 * Sent as the "page" parameter; pull-down resets it to 0, pull-up raises it before the
	 * request, and getFailedData lowers it again, never below 0.
	 */
	private int page=0;
	private String tagString="RecommendMoreCampus";
	/**
	 * Read by setCampusItems to choose between replacing and appending; the first load in init
	 * runs with false, so its reply replaces the empty list.
	 */
	private Boolean isLoadMore=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_campus_more);
		// Fills the @ViewInject fields, so it must come after setContentView and before the title
		// and list are used.
		ViewUtils.inject(this);
		title_campus_more.setTitle("推荐校区");
		title_campus_more.setLeftClick(new OnClickListenerForBack(this));
		init();
	}


	public void init() {
		recommendPresenter = new RecommendPresenterImpl(this);
		list = new ArrayList<RecommendList3Bean>();
		adapter = new RecommendList3BeanAdapter(this,
				R.layout.item_recommend_campus, list, recommendPresenter);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		//上下拉刷新监听器
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				Log.e(tagString, "下拉刷新");
			    	page=0;
			    	isLoadMore=false;
					onRefresh();		
				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				Log.e(tagString, "上拉加载");
					// Example: with pages 0 and 1 shown, page goes from 1 to 2; if that request
					// yields null, getFailedData sets it back to 1.
					page++;
					isLoadMore=true;
					onRefresh();
				
			}
		});
		onRefresh();
	}
	
	//调用presenter，刷新数据
	public void onRefresh(){
		requestdata = new HashMap<String, String>();
		requestdata
				.put("regionid", UserPreferences.chooseregionid);
		requestdata.put("page", String.valueOf(page));
		recommendPresenter.getRecommendData(requestdata,
				"http://203.0.113.10/Zmanage/zmanage/act/zmtschlistpage");
	}

	@Override
	public void setItems(RecommendBean recommendBean) {
	}

	@Override
	public void setCourseItems(List<RecommendList1Bean> list1) {
	}
	
	@Override
	public void setTeacherItems(List<RecommendList2Bean> list2) {
	}
	
	//没有数据时的处理
	public void getFailedData() {
		// A non-empty list selects RES_NO_MORE_DATA; an empty one, as when the first load fails,
		// selects RES_NO_DATA.
		if (!list.isEmpty()) {
			Toast.makeText(this, BASEString.RES_NO_MORE_DATA,
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, BASEString.RES_NO_DATA,
					Toast.LENGTH_SHORT).show();
		}
		if (page > 0) page--;
		listView.onRefreshComplete();
	}
	

	@Override
	public void setCampusItems(List<RecommendList3Bean> items) {
		// Only null counts as failure; an empty list is appended as is and leaves page unchanged.
		if (items != null) {
			if(!isLoadMore){
				list.clear();
			}
			list.addAll(items);
			adapter.notifyDataSetChanged();
			listView.onRefreshComplete();
		
		} else {
			getFailedData();
		}
	}

	@Override
	public void goToItemDetails(int id, int type, String coursename) {
		switch (type) {
		case 1:
			Intent intent1 = new Intent(this, TeacherDetailsActivity.class);
			intent1.putExtra("tid", id);
			startActivity(intent1);
			break;
		case 2:
			Intent intent2 = new Intent(this, TeacherDetailsActivity.class);
			intent2.putExtra("tid", id);
			startActivity(intent2);
			break;
		case 3:
			Intent intent3 = new Intent(this, FragmentActivity.class);
			// 记住所选校区
			UserPreferences.schoolname = coursename;
			UserPreferences.schoolid = String.valueOf(id);
			startActivity(intent3);
			// Finishing removes this screen, so Back from FragmentActivity does not return to the
			// campus list.
			finish();
			break;
		default:
			break;
		}
	}

}
