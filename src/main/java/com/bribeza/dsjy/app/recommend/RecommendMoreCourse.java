/*
 * Shows a paged, pull-to-refresh list of recommended courses for the region in
 * UserPreferences.chooseregionid, fetched through RecommendPresenterImpl from the zmtkeclistpage
 * endpoint. Replies return through setCourseItems, which replaces or appends according to
 * isLoadMore, and a null reply goes to getFailedData. The other RecommendView setters are empty,
 * so only course lists change this screen.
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

/**
 * 推荐课程的查看更多界面
 */
public class RecommendMoreCourse extends BaseActivity implements RecommendView {
	@ViewInject(R.id.activity_recommend_more_listview)
	PullToRefreshListView listView;
	@ViewInject(R.id.title_course_more)
	private TitleView title_course_more;

	private RecommendList1BeanAdapter adapter;
	private List<RecommendList1Bean> list;
	private RecommendPresenter recommendPresenter;
	private HashMap<String, String> requestdata;
	/**
	 * Set by the pull listeners before each request; it is false on the first load, so that reply
	 * replaces the empty list.
	 */
	private Boolean isLoadMore=false;
	private String Tag="RecommendMoreCourse";
	/**
	 * Zero-based page index sent with each request. getFailedData steps it back by one, to 0 at least.
	 */
	private int page=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_course_more);
		// Must follow setContentView: it binds listView and title_course_more, which the title
		// calls and init need.
		ViewUtils.inject(this);
		title_course_more.setTitle("推荐课程");
		title_course_more.setLeftClick(new OnClickListenerForBack(this));
		init();
	}

	public void init() {
		// 请求数据，初始化界面
		recommendPresenter = new RecommendPresenterImpl(this);
		list = new ArrayList<RecommendList1Bean>();
		adapter = new RecommendList1BeanAdapter(this,
				R.layout.item_recommend_course, list, recommendPresenter);
		listView.setAdapter(adapter);
		// BOTH enables the pull-down and pull-up gestures that drive the two callbacks below.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		//上下拉刷新监听器
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				Log.e(Tag, "下拉刷新");
				page=0;
				isLoadMore=false;
				refreshData();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				Log.e(Tag, "上拉加载");
				// Raised before the request so refreshData sends the next page; for example, from
				// 0 the request asks for page 1.
				page++;
				isLoadMore=true;
				refreshData();
			}
		});
		refreshData();
	}
	//调用presenter刷新数据
	public void refreshData(){
		// A fresh map per call, so a map already handed to the presenter is never altered by a
		// later request.
		requestdata = new HashMap<String, String>();
		requestdata
				.put("regionid",UserPreferences.chooseregionid);
		requestdata.put("page", String.valueOf(page));
		recommendPresenter.getRecommendData(requestdata,
				"http://203.0.113.10/Zmanage/zmanage/act/zmtkeclistpage");
	
	}

	@Override
	public void setItems(RecommendBean recommendBean) {

	}
	
	//没有数据时候的处理
	public void getFailedData() {
		// Courses already on screen mean earlier pages succeeded, so RES_NO_MORE_DATA is shown;
		// otherwise RES_NO_DATA.
		if (!list.isEmpty()) {
			Toast.makeText(this, BASEString.RES_NO_MORE_DATA,
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, BASEString.RES_NO_DATA,
					Toast.LENGTH_SHORT).show();
		}
		//加载数据失败时，将页码退回加载数据前那一页
		if (page > 0) page--;
		listView.onRefreshComplete();
	}

	@Override
	public void setCourseItems(List<RecommendList1Bean> items) {
		// A null list is the failure signal; an empty one still counts as success and does not
		// step page back.
		if (items != null) {
			//不是加载更多，则是刷新数据，需要清空之前的数据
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
	public void setTeacherItems(List<RecommendList2Bean> items) {

	}

	//presenter层回调调用老师详情页
	@Override
	public void goToItemDetails(int id, int type, String coursename) {
		// Types 1 and 2 both open teacher details with id as "tid"; any other type, including 3,
		// does nothing here.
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

	@Override
	public void setCampusItems(List<RecommendList3Bean> list3) {

	}

}
