/*
 * Shows a paged, pull-to-refresh list of recommended teachers for the region in
 * UserPreferences.chooseregionid, loaded through RecommendPresenterImpl from the zmtteaclistpage
 * endpoint. setTeacherItems fills the list, replacing it on a refresh and appending on a pull-up,
 * while a null reply goes to getFailedData, which shows a toast and steps page back. The adapter
 * receives the presenter, whose getToDetails reaches goToItemDetails to open
 * TeacherDetailsActivity.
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
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendMoreTeacher extends BaseActivity implements RecommendView{
	@ViewInject(R.id.activity_recommend_moreteacher_listview)
	PullToRefreshListView listView;
	@ViewInject(R.id.title_teacher_more)
	private TitleView title_teacher_more;
	private List<RecommendList2Bean> list;
	private RecommendList2BeanAdapter adapter;
	private RecommendPresenter recommendPresenter;
	private HashMap<String, String> requestdata;
	/**
	 * Page requested next; for example, two pull-ups after the first load give 2, and a null reply
	 * to that request drops it back to 1.
	 */
	private int page=0;
	private Boolean isLoadMore=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_teacher_more);
		// Binds the annotated views; listView and title_teacher_more are null until this runs.
		ViewUtils.inject(this);
		title_teacher_more.setTitle("推荐老师");
		title_teacher_more.setLeftClick(new OnClickListenerForBack(this));
		init();
	}
	
	
	public void init() {
		recommendPresenter = new RecommendPresenterImpl(this);
		list = new ArrayList<RecommendList2Bean>();
		adapter = new RecommendList2BeanAdapter(this,
				R.layout.item_recommend_teacher, list, recommendPresenter);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {

				// Pull-down restarts from page 0 and clears isLoadMore, so the reply replaces the
				// whole list.
				page=0;
				isLoadMore=false;
				onRefresh();	    
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {

					page++;
					isLoadMore=true;
					onRefresh();
			}
		});
		// First load: page 0 with isLoadMore false.
		onRefresh();
	}
	
	
	public void onRefresh(){
		requestdata = new HashMap<String, String>();
		requestdata
				.put("regionid", UserPreferences.chooseregionid);
		requestdata.put("page", String.valueOf(page));
		recommendPresenter.getRecommendData(requestdata,
				"http://203.0.113.10/Zmanage/zmanage/act/zmtteaclistpage");
	}

	
	@Override
	public void setItems(RecommendBean recommendBean) {
	}

	@Override
	public void setCourseItems(List<RecommendList1Bean> list1) {
	}
	
	//没有数据时的处理
	public void getFailedData() {
		if (!list.isEmpty()) {
			Toast.makeText(this, BASEString.RES_NO_MORE_DATA,
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, BASEString.RES_NO_DATA,
					Toast.LENGTH_SHORT).show();
		}
		// Stepping back to the previous page makes the next pull-up ask for the failed page again.
		if (page > 0) page--;
		Log.e("HttpClient",page+"");
		// Ends the refresh indicator on failure too; setTeacherItems does the same on success.
		listView.onRefreshComplete();
	}
	

	@Override
	public void setTeacherItems(List<RecommendList2Bean> items) {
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
	public void setCampusItems(List<RecommendList3Bean> list3) {

	}

	@Override
	public void goToItemDetails(int id, int type, String coursename) {
		// id is passed as "tid"; types 1 and 2 behave the same, and other types are ignored.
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

		default:
			break;
		}
	}

}
