/*
 * Contact list screen that pages through the chat contacts of the current user. Pull-down resets
 * the page to 0 and asks the presenter to refresh; pull-up advances the page and requests it; the
 * first page is requested in onCreate. The presenter delivers rows through getHxChatListData,
 * which appends them, and starts a chat through gotoChatView.
 */
package com.bribeza.dsjy.app.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.hxchat.ChatActivity;

import java.util.ArrayList;
import java.util.List;

public class HxChatList  extends BaseActivity implements HxChatListView{
	public static final String Tag="HxChatList";
	
	@ViewInject(R.id.title_activity_chatlist)
	private TitleView titleView;
	
	@ViewInject(R.id.listview)
	private PullToRefreshListView listView;
	
	private List<HxChatItemBean> list;
	private HxChatListAdapter adapter;
	private HxChatListPresenter presenter;
	
	/**
	 * Zero-based index of the last page requested; reset by pull-down, increased by pull-up.
	 */
	private int page=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chatlist);
		list=new ArrayList<HxChatItemBean>();
		ViewUtils.inject(this);
		inittitle();
		presenter=new HxMessagePresenterImpl(this);
		adapter=new HxChatListAdapter(this.getApplicationContext(), R.layout.item_chatlist, list, presenter);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page=0;
				presenter.refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				presenter.getChatList(UserPreferences.uid, page);
			}
		});
		presenter.getChatList(UserPreferences.uid,page);
	}

	private void inittitle() {
		titleView.setTitle("联系人");
		titleView.setLeftClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	close();
            }
        });
	}

	@Override
	public void close() {
		finish();
	}

	@Override
	public void getHxChatListData(List<HxChatItemBean> items) {
		// Rows without a uid are dropped and the rest are appended, so pages accumulate until
		// clear empties the list.
		for(int i=0;i<items.size();i++){
			if(items.get(i).getUid()!=null){
				list.add(items.get(i));
			}
		}
		adapter.notifyDataSetChanged();
		// Ends the pull-to-refresh spinner whichever direction started it.
		listView.onRefreshComplete();
	}

	@Override
	public void gotoChatView(String userId,String headimg,String headimg1,String name) {
		// Extras: headimg goes under "headimg1" and headimg1 under "headimg2".
		Intent intent=new Intent(this,ChatActivity.class).putExtra("userId",userId);
		intent.putExtra("headimg1", headimg);
		intent.putExtra("headimg2", headimg1);
		intent.putExtra("name",name);
		startActivity(intent);
	}

	@Override
	public void clear() {
		// Only empties the list; notifyDataSetChanged is not called here.
		list.clear();
	}

	

}
