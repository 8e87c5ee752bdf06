/*
 * Binds forum post beans to list rows: badge and marker icons chosen by numeric codes, a poster
 * image, text, like and reply counts, and up to nine thumbnails parsed from a comma-separated
 * string. Every clickable part goes to the LookPresenter or LookView given to the constructor. The
 * row opens post details, the like and reply views go through clickListener, which checks login
 * first, and each thumbnail calls load with the full image list and its own index. UserPreferences
 * supplies the login state and the current name, and it receives the tapped row position before a
 * like or reply.
 */
package com.bribeza.dsjy.app.bbs_list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.bribeza.dsjc.app.edittext.PicBean;
import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 此处提供的是论坛列表填充适配器
 */
public class BBSAdapter extends CommonAdapter<BBSItemBean> {
	private static final String Tag = "BBSAdapter";
	private Activity activity;
	private LookView view;
	private LookPresenter presenter;
	/**
	 * Replaced by a fresh PicBean list whenever a row with a non-empty image string is bound, so
	 * it holds the most recently bound row's images and not those of any chosen row.
	 */
	private List<PicBean> list;

	public BBSAdapter(Context context, int layoutId, List<BBSItemBean> mDatas,
			LookView view, LookPresenter presenter, Activity activity) {
		super(context, layoutId, mDatas);
		this.view = view;
		this.presenter = presenter;
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, final BBSItemBean model) {

		// Captured for the listeners below, which copy it into UserPreferences.position before a
		// like or reply.
		final int position = holder.getmPosition();
		// The value must parse as an int or this throws. 2 and 3 each show their own badge image,
		// and any other value hides the badge view.
		switch (Integer.valueOf(model.getCid())) {
		case 2:
			holder.setViewVisible(R.id.title_touxiang, true);
			holder.setImg(R.id.title_touxiang, R.drawable.touxiang_ban);
			break;
		case 3:
			holder.setViewVisible(R.id.title_touxiang, true);
			holder.setImg(R.id.title_touxiang, R.drawable.v_img);
			break;

		default:
			holder.setViewVisible(R.id.title_touxiang, false);
			break;
		}
		// A null img falls back to the default drawable. Otherwise the name is appended to the
		// images path.
		if (model.getImg() != null) {
			holder.setImg(R.id.imageView1, "http://203.0.113.10/Public/images/"
					+ model.getImg(), R.drawable.img_defualt);
		} else {
			holder.setImg(R.id.imageView1, R.drawable.img_defualt);
		}

		holder.setText(R.id.item_listview_main_name, model.getName());
		holder.setText(R.id.item_listview_main_content, model.getContent());
		holder.setText(R.id.item_listview_main_position2,
				"来自：" + model.getType());
		// The delete handler is attached only when the post's name equals the logged-in uname. For
		// other posts the delete label is emptied and its handler removed.
		if (model.getName().equals(UserPreferences.uname)) {
			holder.setText(R.id.item_delete_mypost, "删除");
			holder.setOnclick(R.id.item_delete_mypost, clickListener(model.getId(), position));
		} else {
			holder.setText(R.id.item_delete_mypost, "");
			holder.setOnclick(R.id.item_delete_mypost, null);
		}
		// tietype must be numeric. 1 hides the marker image, 2 to 4 show their marker, and other
		// values change nothing.
		switch (Integer.parseInt(model.getTietype())) {
		case 1:
			holder.setViewVisible(R.id.imageView2, false);
			break;
		case 2:
			holder.setViewVisible(R.id.imageView2, true);
			holder.setImg(R.id.imageView2, R.drawable.hot);
			break;
		case 3:
			holder.setViewVisible(R.id.imageView2, true);
			holder.setImg(R.id.imageView2, R.drawable.tui);
			break;
		case 4:
			holder.setViewVisible(R.id.imageView2, true);
			holder.setImg(R.id.imageView2, R.drawable.huo);
			break;
		default:
			break;
		}

		// Both checks guard the split, so a null or empty image string leaves list as it was.
		if (model.getImage() !=null) {
			if (!model.getImage().isEmpty()) {
				list = new ArrayList<PicBean>();
				for (String img : model.getImage().split(",")) {
					PicBean p = new PicBean();
					p.setImg(img);
					list.add(p);
				}
			}
		}

		// imgset parses the same string again on its own and does not read list.
		imgset(model.getImage(), holder);
		holder.setText(R.id.item_listview_look_time, model.getTimes());
		// A uzan of "2" shows the filled like icon and any other value the empty one. A uhtie of
		// "2" likewise picks the first reply icon.
		if (model.getUzan().equals("2")) {
			holder.setImg(R.id.iv_zan, R.drawable.gooded);
		} else {
			holder.setImg(R.id.iv_zan, R.drawable.good);
		}
		holder.setText(R.id.item_listview_look_tv_zan, model.getZan());
		if (model.getUhtie().equals("2")) {
			holder.setImg(R.id.item_listview_look_iv_pinglun,
					R.drawable.reply_one);
		} else {
			holder.setImg(R.id.item_listview_look_iv_pinglun,
					R.drawable.reply_two);

		}
		holder.setText(R.id.item_listview_look_tv_pinglun, model.getHui());
		// This overload takes no view id, so the handler covers the row as a whole and opens the
		// post's details by id.
		holder.setOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.gotoBBSDetails(model.getId());
			}
		});

		// Four views share listeners from one factory, and each listener tells them apart by the
		// id of the clicked view.
		holder.setOnclick(R.id.iv_zan,
				clickListener(model.getId(), position));
		holder.setOnclick(R.id.item_listview_look_tv_zan,
				clickListener(model.getId(), position));
		holder.setOnclick(R.id.item_listview_look_iv_pinglun,
				clickListener(model.getId(), position));
		holder.setOnclick(R.id.item_listview_look_tv_pinglun,
				clickListener(model.getId(), position));
	}

	/**
	 * Returns a new listener for one post id and row position. Nothing runs unless
	 * UserPreferences.loginstate is true, and logged-out taps only show a toast. The outer switch
	 * groups the four like and reply views and the inner one splits them: like views call dianzan,
	 * reply views open the reply popup with type 1, and both store the position first. The delete
	 * view calls deleteMypost without touching the position, and any other id does nothing.
	 */
	protected OnClickListener clickListener(final String pid, final int position) {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (UserPreferences.loginstate) {
					switch (v.getId()) {
					case R.id.iv_zan:
					case R.id.item_listview_look_iv_pinglun:
					case R.id.item_listview_look_tv_pinglun:
					case R.id.item_listview_look_tv_zan:
						switch (v.getId()) {
						case R.id.iv_zan:
						case R.id.item_listview_look_tv_zan:
							UserPreferences.position = position;
							presenter.dianzan(pid);
							break;
						case R.id.item_listview_look_iv_pinglun:
						case R.id.item_listview_look_tv_pinglun:
							UserPreferences.position = position;
							presenter.showEvaWindow(activity,
									R.layout.pop_reply, pid, 1);
							break;
						}
						break;
					case R.id.item_delete_mypost:
						presenter.deleteMypost(pid);
						break;
					}
				} else {
					Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
				}
			}
		};
	}

	/**
	 * Shows up to nine thumbnails for a comma-separated list of image names. All nine views are
	 * hidden first, so a row with fewer images keeps none that were set on this holder for an
	 * earlier row. A null or empty string leaves them all hidden.
	 */
	private void imgset(final String imges, ViewHolder holder) {

		holder.setViewVisible(R.id.item_listview_main_Img, false);
		holder.setViewVisible(R.id.item_listview_main_Img2, false);
		holder.setViewVisible(R.id.item_listview_main_Img3, false);
		holder.setViewVisible(R.id.item_listview_main_Img4, false);
		holder.setViewVisible(R.id.item_listview_main_Img5, false);
		holder.setViewVisible(R.id.item_listview_main_Img6, false);
		holder.setViewVisible(R.id.item_listview_main_Img7, false);
		holder.setViewVisible(R.id.item_listview_main_Img8, false);
		holder.setViewVisible(R.id.item_listview_main_Img9, false);
		if (imges == null || imges.equals("")) {
			return;
		} else {
			String[] imgs = imges.split(",");
			for (int i = 0; i < imgs.length; i++) {
				// Only entries with a dot after their first character are shown. The others still
				// hold their index, so the next entry maps to its own slot.
				if (imgs[i].indexOf(".") > 0) {
					// Slots 1 to 3 fall through: case 3 also fills slots 2 and 1, and case 2 also
					// fills slot 1. For "a.jpg,b.jpg,c.jpg", slot 1 is set three times and slot 2
					// twice, with the same end result. Slots 4 to 9 fill only themselves, and
					// entries past the ninth are ignored.
					switch (i + 1) {
					// 第三、第二张会依次带出前面的图片
					case 3:
						holder.setImg(R.id.item_listview_main_Img3,
								"http://203.0.113.10/Public/images/" + imgs[2], R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img3,
								true);
						holder.setOnclick(R.id.item_listview_main_Img3,
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										// Each tap rebuilds the full list and passes this slot's
										// zero-based index, which matches the entry's place in the
										// split string.
										presenter.load(setbeantolist(imges), 2);
									}
								});
					case 2:
						holder.setImg(R.id.item_listview_main_Img2,
								"http://203.0.113.10/Public/images/" + imgs[1], R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img2,
								true);
						holder.setOnclick(R.id.item_listview_main_Img2,
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										presenter.load(setbeantolist(imges), 1);
									}
								});
					case 1:
						holder.setImg(R.id.item_listview_main_Img,
								"http://203.0.113.10/Public/images/" + imgs[0], R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img, true);
						holder.setOnclick(R.id.item_listview_main_Img,
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										presenter.load(setbeantolist(imges), 0);
									}

								});
						break;
					case 4:
						holder.setImg(R.id.item_listview_main_Img4,
								"http://203.0.113.10/Public/images/" + imgs[3], R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img4,
								true);
						holder.setOnclick(R.id.item_listview_main_Img4,
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										presenter.load(setbeantolist(imges), 3);
									}
								});
						break;
					case 5:
						holder.setImg(R.id.item_listview_main_Img5,
								"http://203.0.113.10/Public/images/" + imgs[4], R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img5,
								true);
						holder.setOnclick(R.id.item_listview_main_Img5,
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										presenter.load(setbeantolist(imges), 4);
									}
								});
						break;
					case 6:
						holder.setImg(R.id.item_listview_main_Img6,
								"http://203.0.113.10/Public/images/" + imgs[5], R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img6,
								true);
						holder.setOnclick(R.id.item_listview_main_Img6,
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										presenter.load(setbeantolist(imges), 5);
									}
								});
						break;
					case 7:
						holder.setImg(R.id.item_listview_main_Img7,
								"http://203.0.113.10/Public/images/" + imgs[6], R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img7,
								true);
						holder.setOnclick(R.id.item_listview_main_Img7,
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										presenter.load(setbeantolist(imges), 6);
									}
								});
						break;
					case 8:
						holder.setImg(R.id.item_listview_main_Img8,
								"http://203.0.113.10/Public/images/" + imgs[7], R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img8,
								true);
						holder.setOnclick(R.id.item_listview_main_Img8,
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										presenter.load(setbeantolist(imges), 7);
									}
								});
						break;
					case 9:
						holder.setImg(R.id.item_listview_main_Img9,
								"http://203.0.113.10/Public/images/" + imgs[8], R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img9,
								true);
						holder.setOnclick(R.id.item_listview_main_Img9,
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										presenter.load(setbeantolist(imges), 8);
									}
								});
						break;
					}
				}
			}
		}
		return;

	}

	/**
	 * Splits on commas into one PicBean per piece, in order, including pieces that lack a dot.
	 * String.split drops trailing empty pieces, so "a.jpg," yields one bean.
	 */
	private List<PicBean> setbeantolist(String imgstring) {
		List<PicBean> listBeans = new ArrayList<PicBean>();
		String[] strings = imgstring.split(",");
		for (String img : strings) {
			PicBean p = new PicBean();
			p.setImg(img);
			listBeans.add(p);
		}
		return listBeans;

	}
}
