/*
 * Lists the current user's videos with pull-to-refresh paging. The activity builds a
 * MyVedioPersent, which forwards page requests to MyVedioInter and sends parsed results back
 * through getList. Pulling down resets page to 0 and pulling up increments it. getList then either
 * replaces or extends the shared list that backs the adapter. The adapter also receives this
 * activity as its IMyVedioView.
 */
package com.bribeza.dsjc.app.myvedio;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.app.weikeinfo.WeikeinfoActivity;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.weike.WeikeAdapter;
import com.bribeza.dsjy.app.weike.WeikeBean;

import java.util.ArrayList;
import java.util.List;

public class MyVedioActivity extends BaseActivity implements IMyVedioView {

	@ViewInject(R.id.title_myvedio)
	TitleView titleView;
	private PullToRefreshListView listView;
	private List<WeikeBean> list;
	private WeikeAdapter adapter;
	/**
	 * Page of the latest request. While it is 0, getList clears the list before adding.
	 */
	int page = 0;
	private IMyVedioPersent persent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myvedio);
		ViewUtils.inject(this);
		inittitle();
		persent = new MyVedioPersent(this);
		listView = (PullToRefreshListView) findViewById(R.id.my_vedio);
		// BOTH enables pull-down, which reloads from page 0, and pull-up, which fetches the next
		// page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				page = 0;
				persent.getData(page);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				page++;
				persent.getData(page);
			}
		});
		list = new ArrayList<WeikeBean>();
		adapter = new WeikeAdapter(this, R.layout.item_weike, list, this);
		listView.setAdapter(adapter);
		// The first load uses page 0, so the first response fills the empty list.
		persent.getData(page);
	}

	private void inittitle() {
		titleView.setTitle("我的视频");
		titleView.setLeftClick(new OnClickListenerForBack(this));
	}

	@Override
	public void getList(List<WeikeBean> list) {
		// Uses page as it is when the response arrives. For example, after a pull-down sets page
		// to 0, the old rows are dropped. After a pull-up to page 2, the new rows are appended to
		// the existing ones.
		if (page == 0) {
			this.list.clear();
		}
		this.list.addAll(list);
		adapter.notifyDataSetChanged();
		// Ends the refresh indicator started by the pull gesture.
		listView.onRefreshComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		inittitle();
	}

	@Override
	public void gotoWeikeInfo(String id) {
		Intent intent = new Intent(this, WeikeinfoActivity.class).putExtra(
				"code", "1");
		intent.putExtra("id", id);
		startActivity(intent);
	}

}
