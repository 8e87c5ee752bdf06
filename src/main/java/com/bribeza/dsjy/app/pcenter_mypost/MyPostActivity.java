/*
 * Lists the logged-in user's own forum posts by walking the user's region page by page through the
 * forum presenter and keeping only the posts whose name equals the user's name. Each delivered
 * page triggers the request for the next page, so pages keep arriving until no further page is
 * delivered. The posts list is created here and handed to the shared forum adapter, which also
 * carries the delete, like and comment actions. It is filled and cleared in place, and a
 * successful delete, like or comment restarts the walk from page 0.
 */
package com.bribeza.dsjy.app.pcenter_mypost;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.app.edittext.PicBean;
import com.bribeza.dsjc.utils.LoadImageviewPop2;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.bbs_details.BBSDetailsActivity;
import com.bribeza.dsjy.app.bbs_list.BBSAdapter;
import com.bribeza.dsjy.app.bbs_list.BBSItemBean;
import com.bribeza.dsjy.app.bbs_list.ImgItemBean;
import com.bribeza.dsjy.app.bbs_list.LookPresenter;
import com.bribeza.dsjy.app.bbs_list.LookPresenterImpl;
import com.bribeza.dsjy.app.bbs_list.LookView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帖子: a post goes to its poster's own region, so my posts are those of my region that carry my
 * name, as the forum tells them; each can be deleted there.
 */
public class MyPostActivity extends BaseActivity implements LookView {
	@ViewInject(R.id.title_mypost)
	private TitleView titleView;
	@ViewInject(R.id.mypost_listview)
	private ListView listView;
	private List<BBSItemBean> posts = new ArrayList<BBSItemBean>();
	private BBSAdapter adapter;
	private LookPresenter presenter;
	/**
	 * Index of the last page asked for: load resets it to 0, and each delivered page asks for the
	 * one after it.
	 */
	private int page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mypost);
		ViewUtils.inject(this);
		titleView.setTitle("我的帖子");
		titleView.setLeftClick(new OnClickListenerForBack(this));
		presenter = new LookPresenterImpl(this);
		adapter = new BBSAdapter(this, R.layout.item_listview_look, posts, this, presenter, this);
		listView.setAdapter(adapter);
		load();
	}

	/**
	 * Starts over with the first page of the user's region; it runs on open and after each action
	 * that changes what the posts show.
	 */
	private void load() {
		page = 0;
		presenter.refreshBBSItem(UserPreferences.regionid);
	}

	/**
	 * Keeps my posts of the page and asks for the next one, until there is none.
	 */
	@Override
	public void getBbsAndImgList(List<BBSItemBean> bbsList) {
		for (BBSItemBean post : bbsList) {
			// The match is exact, so a page with none of the user's posts adds nothing but still
			// leads on to the next page.
			if (post.getName().equals(UserPreferences.uname)) {
				posts.add(post);
			}
		}
		adapter.notifyDataSetChanged();
		// Pre-increment: after load, the first page delivered here requests page 1, the next
		// requests page 2, and so on.
		presenter.getListandImgData(++page, UserPreferences.regionid);
	}

	@Override
	public void getImgList(List<ImgItemBean> imgList) {
	}

	@Override
	public void refresh() {
		// Empties the kept posts so that a new walk over the pages does not add the same posts a
		// second time.
		posts.clear();
	}

	@Override
	public void gotoBBSDetails(String pid) {
		startActivity(new Intent(this, BBSDetailsActivity.class).putExtra("id", pid));
	}

	@Override
	public void bbsIsOver() {
	}

	@Override
	public void loadimageview(List<PicBean> list, int num) {
		new LoadImageviewPop2(this, list).Loading(getWindow().getDecorView(), num);
	}

	@Override
	public void upNumHT(int count, int tz) {
	}

	@Override
	public void resDelPost(int state) {
		// Only state 2 counts as deleted and reloads the list; any other value shows the failure
		// toast and leaves the list as it is.
		if (state == 2) {
			showToast("删除成功");
			load();
		} else {
			showToast("删除失败");
		}
	}

	@Override
	public void zanOnsuccess() {
		showToast("点赞成功");
		load();
	}

	@Override
	public void zanOnFailed() {
		showToast("点赞失败");
	}

	@Override
	public void zanIsRed() {
		showToast("亲,已经赞过了");
	}

	@Override
	public void showReFailed() {
		showToast("评论失败");
	}

	@Override
	public void showReSuccess() {
		showToast("评论成功");
		load();
	}

	@Override
	public void showReReply() {
	}
}
