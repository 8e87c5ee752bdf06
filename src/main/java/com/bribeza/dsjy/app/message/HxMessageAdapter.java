/*
 * Binds each conversation row: contact image and name, time of the last message, an unread-count
 * badge, and a preview of the last message by type. A click clears the unread count through the
 * presenter and opens the chat; a long press asks the presenter to offer removal.
 */
package com.bribeza.dsjy.app.message;

import android.content.Context;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;
import com.readystatesoftware.viewbadger.BadgeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HxMessageAdapter extends CommonAdapter<HxMessageBean>{
	public static final String Tag="HxMessageAdapter";

	private HxMessagePresenter presenter;
	private BadgeView badgeView;
	private Context mContext;
	
	public HxMessageAdapter(Context context, int layoutId,
			List<HxMessageBean> list,HxMessagePresenter presenter) {
		super(context, layoutId, list);
		this.presenter=presenter;
		mContext=context;
	}

	@Override
	public void convert(ViewHolder holder, final HxMessageBean model) {
		
		String headimg=model.getLimg();
		// The values "0" and "1" get only the default image; any other string is loaded with the
		// default as placeholder.
		if(headimg.equals("0")||headimg.equals("1")){
			holder.setImg(R.id.item_listview_thenews_Img, R.drawable.img_defualt);
		}else{
			holder.setImg(R.id.item_listview_thenews_Img, headimg,R.drawable.img_defualt);
		}
		holder.setText(R.id.item_listview_thenews_txt_name, model.getLname());
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The last message's time in milliseconds is formatted to minute precision.
		String date=sdf.format(new Date(model.getConversation().getLastMessage().getMsgTime()));
		System.out.println(date);
		holder.setText(R.id.item_listview_thenews_txt_time, date);
		// A row keeps its one badge, under the tag of its target, and hides it once all is read.
		View badgeTarget = holder.getView(R.id.item_listview_thenews_rlayout);
		// badgeView is a field, so it holds only the badge of the row bound most recently.
		badgeView = (BadgeView) badgeTarget.getTag(R.id.item_listview_thenews_rlayout);
		if(model.getConversation().getUnreadMsgCount()>0){
			if (badgeView == null) {
				badgeView = new BadgeView(mContext, badgeTarget);
				badgeTarget.setTag(R.id.item_listview_thenews_rlayout, badgeView);
			}
			// The badge text is the unread count, e.g. 3 unread messages show "3".
			badgeView.setText(String.valueOf(model.getConversation().getUnreadMsgCount()));
			badgeView.setTextSize(14f);
			badgeView.setBadgePosition(4);
			badgeView.show();			
		}else if(badgeView != null){
			badgeView.hide();
		}
		
		//获取该会话下的最后一条消息 
		EMMessage emMessage=model.getConversation().getLastMessage();
		// Text messages show their body and image, video and voice show a fixed label; other types
		// leave the field as it was.
		switch (emMessage.getType()) {
		case TXT:
			holder.setText(R.id.item_listview_thenews_txt_price, ((TextMessageBody) emMessage.getBody()).getMessage());
			break;
			case IMAGE:
				holder.setText(R.id.item_listview_thenews_txt_price, "图片");
				break;
			case VIDEO:
				holder.setText(R.id.item_listview_thenews_txt_price, "视频");
				break;
			case VOICE:
				holder.setText(R.id.item_listview_thenews_txt_price, "语音");
				break;
		default:
			break;
		}
		
		holder.setOnclick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Runs before gotoChatView and passes the count the conversation holds at click
				// time.
				presenter.removeUnreadMsg(model.getConversation().getUnreadMsgCount());
				presenter.gotoChatView(model.getConversation().getUserName(), model.getLimg(), UserPreferences.uimg, model.getLname());
			}
		});
		holder.setLongOnclick(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				presenter.showRemoveDialog(model.getConversation().getUserName());
				// Returning true consumes the long press, so the click listener does not also
				// fire.
				return true;
			}
		});
	}

}
