/*
 * Shows a lesson's details, votes, price and video list, with buy and play buttons. onCreate
 * chooses a load request by whether the launching intent has a "code" extra and sends it through
 * the IWeikeInfoParents helper; results come back through the IWeikeInfoView callbacks
 * SetWeikeInfo, SetWeikeList, showZanOrCai and SeeWeikeVideo, which fill the views and fields. The
 * fields bnum, zid, mmoney, zvideo and videostring hold the current selection and price, and
 * onClick reads them to buy, play or show a toast. onResume repeats the load on every return
 * except the first.
 */
package com.bribeza.dsjc.app.weikeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.utils.CircleImageView;
import com.bribeza.dsjc.utils.ListViewForScrollView;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.weikebuy.WeiKeBuyActivity;
import com.bribeza.dsjy.view.showVide.ShowVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课信息界面
 */
public class WeikeinfoActivity extends BaseActivity implements
		IWeikeInfoView {
	/**
	 * Intro panel; the rad1 and rad2 buttons switch between this panel and the video list.
	 */
	@ViewInject(R.id.fgm1)
	private LinearLayout fgm1;
	@ViewInject(R.id.weike_info_tname)
	private TextView tname;// 教师名称
	@ViewInject(R.id.weikeinfo_headimg)
	CircleImageView headImage;// 教师头像
	@ViewInject(R.id.weikeinfo_vimg)
	private ImageView vimage;// 微课图片
	@ViewInject(R.id.weike_info_title)
	private TextView ztitle;// 微课标题
	@ViewInject(R.id.weikeinfo_js1)
	TextView textView;// 微课简介
	@ViewInject(R.id.weikeinfo_js2)
	TextView textView2;// 老师简介

	@ViewInject(R.id.wekeinfo_img_ding)
	private ImageView img_ding;// 赞的图片
	@ViewInject(R.id.wekeinfo_img_cai)
	private ImageView img_cai;// 踩的图片
	@ViewInject(R.id.wekeinfo_tv_ding)
	private TextView tv_ding;// 顶的字
	@ViewInject(R.id.wekeinfo_tv_cai)
	private TextView tv_cai;// 踩的字
	@ViewInject(R.id.weikeinfo_tv_money)
	private TextView tv_money;// 价钱
	@ViewInject(R.id.rad2_bottom)
	private RadioButton rad2_bottom;// 下排简单字
	@ViewInject(R.id.rad1_bottom)
	private RadioButton rad1_bottom;// 下排简单字

	@ViewInject(R.id.weike_vedio_list)
	private ListViewForScrollView listView;// 视频列表

	@ViewInject(R.id.wekeinfo_buy_layout)
	private RelativeLayout buy_layout;
	@ViewInject(R.id.rad2)
	private RadioButton rad2;

	@ViewInject(R.id.btn_buy)
	private Button btn_buy;

	// 适配器
	private WeikeAdapter adapter;
	/**
	 * The adapter is given this same instance, so its contents are changed in place (clear, add,
	 * addAll) rather than the field being replaced, which the adapter would not see.
	 */
	private List<WeikeVedioBean> list;
	/**
	 * Remembers which vote was last sent, so showZanOrCai knows which counter and icon to update.
	 */
	private boolean isZan = true;// 点赞与踩
	// 回调
	private IWeikeInfoParents parents;
	// 记录是否第一次进入
	private Boolean iscreate = true;
	// 是否已登录
	private Boolean login = true;
	// 哪个页面介绍 否为视频
	private Boolean chooseIntro = true;

	// 选值
	private String bnum = "-1";
	/**
	 * Video path of the checked list item, set in SeeWeikeVideo; null until an item is chosen.
	 */
	private String videostring = null;
	private String title = null;
	// 首页进入
	String id;
	/**
	 * The intent's id; on home entry SetWeikeInfo replaces it with the lesson's zkid, and buy and
	 * play compare list items' sid against it.
	 */
	String zid;
	private String zvideo;
	/**
	 * Price text; "0" is treated as free in SetWeikeInfo and in the play handler.
	 */
	private String mmoney;
	// 课程进入
	String code = null;
	String money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weikeinfo);
		// Injection must follow setContentView so the annotated views exist to be bound.
		ViewUtils.inject(this);
		list = new ArrayList<WeikeVedioBean>();
		adapter = new WeikeAdapter(this, R.layout.item_weikelist, list, this);
		listView.setAdapter(adapter);
		// 判断是否从课程进入
		if (getIntent().getStringExtra("code") != null) {
			// Only the extra's presence matters; its value is dropped and code just becomes
			// non-null, selecting course-entry behaviour everywhere below.
			code = "1";
		}
		zid = getIntent().getStringExtra("id");
		parents = new WeikeInfoParent(this);
		if (code == null) {

			parents.getData(zid);// 获得除购买按钮以外的所有信息
		} else {
			parents.getBuyData(zid);// 获得购买按钮以及价钱
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 如果是第一次启动则不刷新
		if (iscreate) {
			iscreate = false;
		} else {
			if (code == null) {
				parents.getData(zid);// 获得除购买按钮以外的所有信息
			} else {
				parents.getBuyData(zid);// 获得购买按钮以及价钱
			}
		}

	};

	@Override
	public void SetWeikeInfo(WeikeInfoBean bean) {
		// Course entry: the lesson itself becomes a one-item list and the buy layout is hidden.
		if (code != null) {// 课程进入
			WeikeVedioBean weikeVedioBean = new WeikeVedioBean();
			weikeVedioBean.setStitle(bean.getZtitle());
			weikeVedioBean.setSvedio(bean.getZvedio());
			weikeVedioBean.setSmoney(bean.getZmoney());
			list.clear();
			zvideo = bean.getZvedio();
			list.add(weikeVedioBean);
			adapter.notifyDataSetChanged();
			buy_layout.setVisibility(View.GONE);
			// 加载
			BitmapUtils bitmapUtils = new BitmapUtils(this);
			bitmapUtils.display(vimage, "http://203.0.113.10/Public/images/" + bean.getZimg());

			// 加载
			BitmapUtils bitmapUtils2 = new BitmapUtils(this);
			bitmapUtils2.display(headImage, "http://203.0.113.10/Public/images/" + bean.getTimg());

			tname.setText(bean.getTname());
			ztitle.setText(bean.getZtitle());

			textView.setText(bean.getZbewrite());
			textView2.setText(bean.getTbewrite());
			tv_cai.setText(bean.getZcai());
			tv_ding.setText(bean.getZding());
			tv_money.setText(bean.getZmoney());
			title = bean.getZtitle();
		} else {// 首页进入
			title = bean.getZtitle();
			// From here zid is the zkid returned by the server, so later sid comparisons use that
			// value.
			zid = bean.getZkid();

			// 加载
			BitmapUtils bitmapUtils = new BitmapUtils(this);
			bitmapUtils.display(vimage, "http://203.0.113.10/Public/images/" + bean.getZimg());

			// 加载
			BitmapUtils bitmapUtils2 = new BitmapUtils(this);
			bitmapUtils2.display(headImage, "http://203.0.113.10/Public/images/" + bean.getTimg());

			tname.setText(bean.getTname());
			ztitle.setText(bean.getZtitle());

			textView.setText(bean.getZbewrite());

			// zannum 1 shows the already-disliked icon, 2 the already-liked icon, and 3 clears
			// login, which makes both vote handlers show a toast instead of sending; other values
			// change nothing.
			switch (Integer.valueOf(bean.getZannum())) {
			case 1:
				// 踩
				img_cai.setImageDrawable(getResources().getDrawable(
						R.drawable.img_yicai));
				break;
			case 2:
				// 顶
				img_ding.setImageDrawable(getResources().getDrawable(
						R.drawable.img_yizan));
				break;
			case 3:
				login = false;
				break;
			}
			zvideo = bean.getZvedio();
			textView2.setText(bean.getTbewrite());
			tv_cai.setText(bean.getZcai());
			tv_ding.setText(bean.getZding());
			tv_money.setText(bean.getZmoney());
			mmoney = bean.getZmoney();
			// 说明是免费的
			if (mmoney.equals("0")) {
				btn_buy.setText("免费");
				btn_buy.setClickable(false);
			}

		}

	}

	@Override
	public void SetWeikeList(List<WeikeVedioBean> list) {
		// Replaces the contents of the adapter's own list and then refreshes the view.
		this.list.clear();
		this.list.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@OnClick({ R.id.rad1, R.id.rad2, R.id.wekeinfo_img_ding,
			R.id.wekeinfo_tv_ding, R.id.btn_buy, R.id.btn_play, R.id.btn_back,
			R.id.wekeinfo_img_cai, R.id.wekeinfo_tv_cai })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			close();
			break;
		case R.id.rad1:// 点击简介
			fgm1.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			rad1_bottom.setChecked(true);
			chooseIntro = true;
			break;
		case R.id.rad2:// 点击目录
			fgm1.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			rad2_bottom.setChecked(true);
			chooseIntro = false;
			break;
		case R.id.wekeinfo_tv_ding:
		case R.id.wekeinfo_img_ding:// 点赞
			// 判断是否未登录
			if (login) {

				// Votes are only sent on home entry; on course entry a logged-in click does
				// nothing.
				if (code == null) {
					isZan = true;
					parents.setZanOrCai(zid, isZan);
				}
			} else {
				showToast("尚未登录");
			}
			break;
		case R.id.wekeinfo_tv_cai:
		case R.id.wekeinfo_img_cai:// 踩
			// 判断是否登录了
			if (login) {
				if (code == null) {
					isZan = false;
					parents.setZanOrCai(zid, isZan);
				}
			} else {
				showToast("尚未登录");
			}
			break;
		case R.id.btn_buy:// 购买
			// 如果不为-1
			if (!bnum.equals("-1")) {
				switch (Integer.valueOf(bnum)) {
				case 1:
					startActivity(new Intent(this, WeiKeBuyActivity.class)
							.putExtra("kid", id).putExtra("money", mmoney)
							.putExtra("name", title));
					break;
				case 2:
					showToast("已购买");
					break;
				case 3:
					showToast("请登录");
					break;
				}
				// Leaves the outer switch so the -1 branch below is not reached.
				break;
			} else {
				// 为-1,则说明还未选中课程 主要用来控首页购买
				for (WeikeVedioBean m : list) {
					if (m.getSid().equals(zid)) {
						switch (Integer.valueOf(m.getSnum())) {
						case 1:
							startActivity(new Intent(this,
									WeiKeBuyActivity.class)
									.putExtra("kid", m.getSid())
									.putExtra("money", mmoney)
									.putExtra("name", title));
							break;
						case 2:
							showToast("已购买");
							break;
						case 3:
							showToast("请登录");
							break;
						}
						break;
					}

				}
			}
			break;
		case R.id.btn_play:// 播放
			// 下面大if--else是用来播放
			// 选择的是简介时候
			if (chooseIntro) {
				// 首页进入
				if (code == null) {
					// 免费则直接播放
					if ("0".equals(mmoney) && zvideo != null && !zvideo.equals("")) {
						// A free home-entry lesson with a non-empty zvideo plays at once; the URL
						// is the server root plus zvideo.
						Intent intos = new Intent(this, ShowVideo.class);
						intos.putExtra("url", "http://203.0.113.10/" + zvideo);
						startActivity(intos);
					} else {
						// Otherwise the matching item's snum decides: 1 asks to buy first, 2 plays
						// its svedio, 3 asks for login.
						for (WeikeVedioBean m : list) {
							if (m.getSid().equals(zid)) {
								switch (Integer.valueOf(m.getSnum())) {
								case 1:
									showToast("请购买后播放");
									break;
								case 2:
									// 播放的哦
									Intent intos = new Intent(this,
											ShowVideo.class);
									intos.putExtra("url", "http://203.0.113.10/"
											+ m.getSvedio());
									startActivity(intos);
									break;
								case 3:
									showToast("请登录");
									break;
								}
								break;
							}

						}
					}
				} else {
					// 课程进入
					if (zvideo != null && !zvideo.equals("")) {
						// Course entry plays zvideo without checking price or purchase state.
						Intent intos = new Intent(this, ShowVideo.class);
						intos.putExtra("url", "http://203.0.113.10/" + zvideo);
						startActivity(intos);
					} else {
						showToast("视频文件不存在");
					}
				}
			} else {
				// 选择的是视频列表
				if (bnum.equals("-1")) {
					showToast("未选中视频");
				} else {
					// 说明是免费的
					if (mmoney.equals("0")) {
						// The checked item is free, so it plays if its path is non-empty; snum is
						// not checked.
						if (videostring != null && !videostring.equals("")) {
							Intent intos = new Intent(this, ShowVideo.class);
							intos.putExtra("url", "http://203.0.113.10/" + videostring);
							startActivity(intos);
						} else {
							showToast("视频文件不存在");
						}

					} else {
						// Paid item: bnum comes from the item's snum, or is "2" on course entry,
						// so course entry always reaches the play case.
						switch (Integer.valueOf(bnum)) {
						case 1:
							showToast("请购买后播放");
							break;
						case 2:
							// 播放的哦
							if (videostring != null && !videostring.equals("")) {
								Intent intos = new Intent(this, ShowVideo.class);
								intos.putExtra("url", "http://203.0.113.10/"
										+ videostring);
								startActivity(intos);
							} else {
								showToast("视频文件不存在");
							}
							break;
						case 3:
							showToast("请先登录");
							break;
						}
					}

				}
			}
			break;
		}
	}

	@Override
	public void showZanOrCai(int num) {
		// Result codes: 1 failed, 2 succeeded, 3 already disliked, 4 already liked; any other
		// value does nothing.
		switch (num) {
		case 1:
			showToast("失败");
			break;
		case 2:
			if (isZan) {
				// The count is raised locally by parsing the label, so "12" becomes "13" with no
				// reload.
				tv_ding.setText(new StringBuilder(Integer.valueOf(
						tv_ding.getText().toString()) + 1 + "").toString());
				img_ding.setImageDrawable(getResources().getDrawable(
						R.drawable.img_yizan));
			} else {
				tv_cai.setText(new StringBuilder(Integer.valueOf(
						tv_cai.getText().toString()) + 1 + "").toString());
				img_cai.setImageDrawable(getResources().getDrawable(
						R.drawable.img_yicai));
			}
			showToast("成功");
			break;
		case 3:
			showToast("已经踩过了");
			break;
		case 4:
			showToast("已经赞过了");
			break;
		}
	}

	// 选中或取消选中视频
	@Override
	public void SeeWeikeVideo(WeikeVedioBean bean) {
		// Copies the tapped item's price, title and video path into the fields that buy and play
		// read.
		money = bean.getSmoney();
		mmoney = bean.getSmoney();
		title = bean.getStitle();
		videostring = bean.getSvedio();
		tv_money.setText(bean.getSmoney());
		if (code == null) {
			// Set before the loop; the loop below keeps this value on check and resets it to "-1"
			// on uncheck.
			bnum = bean.getSnum();
			id = bean.getSid();
			for (WeikeVedioBean m : list) {
				if (m.getSid().equals(bean.getSid())) {
					// Toggles the tapped item and unchecks all others, so at most one item is
					// checked.
					m.setChecked(!m.getChecked());
					if (m.getChecked()) {
						bnum = bean.getSnum();
					} else {
						bnum = "-1";
						// mmoney already holds the tapped item's price, so the label still shows
						// that price after unchecking.
						tv_money.setText(mmoney);
					}
				} else {
					m.setChecked(false);
				}

			}
			//如果不同则判断
			if (!zid.equals(id)) {
				img_ding.setImageDrawable(getResources().getDrawable(
						R.drawable.img_cai2));
				img_cai.setImageDrawable(getResources().getDrawable(
						R.drawable.img_cai));
				parents.getData(id);
			}
		} else {
			// Course entry has a single list item, so the toggle applies to index 0; checked sets
			// bnum to "2", which the play handler treats as playable.
			list.get(0).setChecked(
					list.get(0).getChecked() ? false : true);
			if (list.get(0).getChecked()) {
				bnum = "2";

			} else {
				bnum = "-1";
			}
		}
		// Redraws the list so the checked states set above are shown.
		adapter.notifyDataSetChanged();
	}
}
