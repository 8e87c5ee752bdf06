/*
 * Binds each reply bean to a list row, showing the poster's name alone or a colored "name 回复:
 * target" line, plus the time, the content and the avatar. Tapping a row asks the shared presenter
 * to open the reply popup for that reply, unless the reply belongs to the logged-in user.
 */
package com.bribeza.dsjy.app.bbs_details;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

/*
 * 此处提供的是帖子详情评论列表填充适配器
 */
public class ReBBSDetailsAdapter extends CommonAdapter<ReBBSDetailsBean> {

	private BBSDetailsPresenter presenter;
	private Activity activity;

	public ReBBSDetailsAdapter(Context context, int layoutId,
			List<ReBBSDetailsBean> mDatas,BBSDetailsPresenter presenter,Activity activity) {
		super(context, layoutId, mDatas);
		this.presenter = presenter;
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, final ReBBSDetailsBean model) {

		// A non-null unamed selects the reply form of the name line.
		if (model.getUnamed()!=null) {
			String text = model.getUname()+" 回复: "+model.getUnamed();  
			SpannableString spannable = new SpannableString(text); 
			// The span covers the four characters " 回复:" right after the name. With a two-letter
			// name it runs from index 2 to 6, so neither name is colored.
			spannable.setSpan(new ForegroundColorSpan(Color.rgb(19, 64, 253)), model.getUname().length(), model.getUname().length()+4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  
			holder.setText(R.id.item_listview_students_txt_name,spannable);
		} else {
			holder.setText(R.id.item_listview_students_txt_name, model.getUname());
		}
		holder.setText(R.id.item_listview_students_txt_time,
				model.getUtimes());
		holder.setText(R.id.item_listview_students_txt_neirong,
				model.getUcontent());
		holder.setImg(R.id.item_listview_students_img, model.getUimage(),R.drawable.lcon);

		holder.setOnclick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//显示评论对话框
				if (model.getUids().equals(UserPreferences.uid)) {
					// Reached when the row's uids equals the stored user id. The presenter only
					// gets a message and no popup opens.
					presenter.showReReply("不能回复自己");
				}else{
				// Type 2 is passed along with the reply's uid, while the post list adapter passes
				// 1 for replies to a post.
				presenter.showEvaWindow(activity, R.layout.pop_reply,
						model.getUid(), 2);
				}
			}
		});
	}

}
