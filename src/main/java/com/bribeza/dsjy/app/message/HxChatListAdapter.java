/*
 * Binds each contact row to its image, its name, and a click that opens the chat through the
 * presenter.
 */
package com.bribeza.dsjy.app.message;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class HxChatListAdapter extends CommonAdapter<HxChatItemBean>{
	
	private HxChatListPresenter presenter;

	public HxChatListAdapter(Context context, int layoutId,
			List<HxChatItemBean> list,HxChatListPresenter presenter) {
		super(context, layoutId, list);
		this.presenter=presenter;
	}

	@Override
	public void convert(ViewHolder holder, final HxChatItemBean model) {
		// Rows with a null uid are left unbound.
		if(model.getUid()!=null){
			holder.setImg(R.id.item_listview_thenews_Img, model.getUimg(),R.drawable.lcon);
			holder.setText(R.id.item_listview_thenews_txt_name, model.getUname());
			holder.setOnclick(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The chat id is the uid prefixed with "dshis", and the contact's image fills
					// both image slots.
					presenter.gotoChatView("dshis"+model.getUid(), model.getUimg(), model.getUimg(), model.getUname());
				}
			});
		}
	}
	
}
