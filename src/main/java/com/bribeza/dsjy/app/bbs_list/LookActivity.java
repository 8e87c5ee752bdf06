/*
 * Fragment showing the forum post list for the chosen region, with a banner and a "my posts"
 * header row. It builds its view once and reuses it, forwarding pulls, clicks and lifecycle events
 * to the presenter. The presenter calls back through LookView methods to append posts, clear the
 * list, fill the banner, update the unread badge and report delete, like and reply results. The
 * region starts from UserPreferences and changes when ChooseCity returns. page tracks the last
 * page requested, so a pull-up asks for the next one.
 */
package com.bribeza.dsjy.app.bbs_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.MainTitle;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.app.edittext.PicBean;
import com.bribeza.dsjc.mFragment;
import com.bribeza.dsjc.utils.LoadImageviewPop2;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.bbs_details.BBSDetailsActivity;
import com.bribeza.dsjy.app.pcenter_mypost.MyPostActivity;
import com.bribeza.dsjy.view.banner.BannerView2;
import com.bribeza.dsjy.view.toast.MyToast;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class LookActivity extends mFragment implements LookView,
		View.OnClickListener {
	private static final String TAG = "LookActivity";
	@ViewInject(R.id.activity_main_listview)
	private PullToRefreshListView listView;
	private BBSAdapter adapter;
	private List<BBSItemBean> bbslist;
	private LookPresenter presenter;
	private LoadImageviewPop2 loadImageviewPop2;
	private int page = 0;
	private String rid;
	private BannerView2 bannerView;
	private View view;
	@ViewInject(R.id.title_actvolume)
	private TitleView title_actvolume;
	private MainTitle mainTitle;
	private View mypostClickView;
	private BadgeView badgeView;
	private String city;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached in a field, so setup, presenter creation and listener wiring
		// happen only on the first call.
		if(view == null){
			view = inflater.inflate(R.layout.activity_look, container, false);
			bbslist = new ArrayList<BBSItemBean>();
			presenter = new LookPresenterImpl(this);
			ViewUtils.inject(this,view);
			city = UserPreferences.regionname;
			rid = UserPreferences.regionid;
			inittile();
			// Inflated with no parent because addHeaderView attaches it to the inner ListView.
			View mypost = inflater.inflate(R.layout.mypost_item, null);
			mypostClickView = mypost.findViewById(R.id.bbs_mypost);
			final LinearLayout containerLayout = (LinearLayout) mypost
					.findViewById(R.id.bbs_banner_container);
			mypostClickView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (UserPreferences.loginstate) {
						startActivity(new Intent(getActivity(), MyPostActivity.class));
					} else {
						showToast("请先登录");
					}
				}
			});
			// The banner is built in code and placed inside the header's container; getImgList
			// fills it later.
			bannerView = new BannerView2(getActivity()) {
			};
			containerLayout.addView(bannerView);
			listView.getRefreshableView().addHeaderView(mypost);
			// BOTH enables pull-down reload and pull-up load-more, which the listener below
			// handles.
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

				@Override
				public void onPullDownToRefresh(PullToRefreshBase refreshView) {
					presenter.refreshBBSItem(rid);
					init();
					// Resetting to 0 makes the next pull-up ask for page 1.
					page = 0;
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase refreshView) {
					init();
					// Pre-increment sends the next page: after page 0 this requests page 1, and
					// bbsIsOver rolls the counter back if that page is empty.
					presenter.getListandImgData(++page,rid);
				}
			});
			adapter = new BBSAdapter(getActivity(),R.layout.item_listview_look, bbslist, LookActivity.this,
					presenter, getActivity());
			listView.setAdapter(adapter);
			presenter.setIsFristLoad(true);
		}else {
			// the cached view is still attached to its old parent
			ViewGroup parent = (ViewGroup) view.getParent();
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		inittile();
		// Runs on every resume, including the return from ChooseCity, so a rid set in
		// onActivityResult is loaded here.
		doRefresh();
	}

	private void doRefresh() {
		presenter.refreshBBSItem(rid);
		page = 0;
		init();
		// Jumps back to the first row so the reloaded list starts at the top.
		listView.getRefreshableView().setSelection(0);
	}

	public void init() {
		// UserPreferences.uid must hold a numeric string, or Integer.valueOf throws
		// NumberFormatException.
		presenter.getHTNum(Integer.valueOf(UserPreferences.uid));
	}

	@Override
	public void getBbsAndImgList(List<BBSItemBean> list) {
		// Pages are appended to what is already shown; refresh() is the only place that empties
		// the list.
		if (bbslist != null) {
			bbslist.addAll(list);
			adapter.notifyDataSetChanged();
			listView.onRefreshComplete();
		}
	}

	@Override
	public void gotoBBSDetails(String id) {
		Intent intent = new Intent(getActivity(), BBSDetailsActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	@Override
	public void refresh() {
		bbslist.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void getImgList(List<ImgItemBean> list) {
		bannerView.init(list);
	}

	@Override
	public void bbsIsOver() {
		MyToast.showToast(getActivity(), "已经木有帖子了");
		listView.onRefreshComplete();
		// Undoes the increment from onPullUpToRefresh: if page 3 was requested and nothing came
		// back, page returns to 2, so the next pull-up asks for 3 again.
		--page;
	}

	private void initbadgview(String num) {
		// The badge is created once, anchored to the my-posts row, and reused for later counts.
		if (badgeView == null) {
			badgeView = new BadgeView(getActivity(), mypostClickView);
		}
		badgeView.setText(num);
		badgeView.setTextSize(12);
		badgeView.setGravity(Gravity.CENTER_VERTICAL);
		badgeView.show();
	}

	public void hidebadgeview() {
		if (badgeView != null && badgeView.isShown()) {
			badgeView.hide();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("LookActivity", "run here");
		// 111 is the request code used to open ChooseCity in onClick; a cancelled pick, or one
		// with no data, keeps the old region.
		if (requestCode == 111 && resultCode == Activity.RESULT_OK
				&& data != null) {
			rid = data.getStringExtra("rid");
			city = data.getStringExtra("city");
			Log.e("LookActivity", "rid is:" + rid);
			Log.e("LookActivity", "city is:" + city);
			// Nothing is reloaded here; onResume runs next and refreshes with the new rid from
			// page 0, and inittile shows the new city.
			page = 0;
		}
	}

	private void inittile() {
		// The title bar belongs to the host activity, so it is looked up there and pointed at this
		// fragment again on each resume.
		mainTitle = (MainTitle) getActivity().findViewById(R.id.main_title);
		mainTitle.discuss(LookActivity.this);
		mainTitle.setCity(city);
	}

	@Override
	public void showReReply() {

	}

	@Override
	public void resDelPost(int result) {
		// Only result 2 counts as a successful delete, and it triggers a full reload from page 0.
		if (result == 2) {
			showToast("删除成功");
			doRefresh();
		} else {
			showToast("删除失败");
		}
	}

	@Override
	public void zanOnsuccess() {
		showToast("点赞成功");
		// UserPreferences.position is the index of the post acted on. Its like-count string is
		// parsed and increased, for example "4" becomes "5", and its like flag is set to "2".
		bbslist.get(UserPreferences.position).setUzan("2");
		bbslist.get(UserPreferences.position)
				.setZan(String.valueOf(Integer.valueOf(
						bbslist.get(UserPreferences.position).getZan()) + 1));
		adapter.notifyDataSetChanged();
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
	public void showReSuccess() {
		showToast("评论成功");
		// Same pattern as likes: the reply count at UserPreferences.position goes up by one, and
		// its reply flag is set to "2".
		bbslist.get(UserPreferences.position).setUhtie("2");
		bbslist.get(UserPreferences.position)
				.setHui(String.valueOf(Integer.valueOf(
						bbslist.get(UserPreferences.position).getHui()) + 1));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showReFailed() {
		showToast("评论失败");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.maintitle_choosecity_linear:
			// The request code must match the 111 checked in onActivityResult.
			startActivityForResult(new Intent(getActivity(), ChooseCity.class), 111);
			break;
		case R.id.maintitle_edit:// 发布帖子
			if (UserPreferences.loginstate) {
				startActivity(new Intent(getActivity(),
						BBSAddActivity.class));
			} else {
				showToast("请先登录");
			}
			break;
		}
	}

	@Override
	public void loadimageview(List<PicBean> list, int num) {
		// A new popup is built on each call and shown over the window's decor view, starting at
		// image num.
		loadImageviewPop2 = new LoadImageviewPop2(getActivity(), list);
		loadImageviewPop2.Loading(getActivity().getWindow().getDecorView(), num);
	}

	@Override
	public void upNumHT(int count, int tz) {
		// tz 1 hides the badge and tz 2 shows count; any other value changes nothing.
		switch (tz) {
		case 1:
			hidebadgeview();
			break;
		case 2:
			initbadgview(String.valueOf(count));
			break;
		}
	}
	/**
	 * Public listener for the title's right button; only title_txt_right is handled, and other ids
	 * are ignored.
	 */
	public View.OnClickListener ClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.title_txt_right:
				startActivity(new Intent(getActivity(), BBSAddActivity.class));
			}
		}
	};
}
