/*
 * Lists chat conversations as a fragment of the main screen. On each resume it registers with the
 * host's MainTitle, pushes the chat SDK's unread count to the host, and asks the presenter to load
 * the conversations that hold messages, newest first. The presenter answers through
 * getHxMessageData, which refills the list the adapter reads, and through removeUnreadMsg,
 * gotoChatView and showRemoveDialog as rows are used. The inflated view is kept and reused when
 * the fragment's view is created again.
 */
package com.bribeza.dsjy.app.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.MainTitle;
import com.bribeza.dsjc.mFragment;
import com.bribeza.dsjc.onGetUnReadMsgNum;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.hxchat.ChatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息: my conversations, newest first, with the other user's name and avatar, the last message and
 * what is unread; the host shows the unread count. The title's friends button opens my contacts.
 */
public class HxMessageActivity extends mFragment implements HxMessageView, View.OnClickListener {
	@ViewInject(R.id.message_listview)
	private ListView listView;
	/**
	 * The adapter holds this same list, so it is only cleared and refilled here and never
	 * reassigned.
	 */
	private List<HxMessageBean> list = new ArrayList<HxMessageBean>();
	private HxMessageAdapter adapter;
	private HxMessagePresenter presenter;
	private onGetUnReadMsgNum host;
	private View view;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement onGetUnReadMsgNum, or this cast throws
		// ClassCastException on attach.
		host = (onGetUnReadMsgNum) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The first inflated view is kept. On later calls it is removed from its old parent before
		// being returned, since a view can have only one parent.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_message, container, false);
			ViewUtils.inject(this, view);
			presenter = new HxMessagePresenterImpl(this);
			adapter = new HxMessageAdapter(getActivity(), R.layout.item_message, list, presenter);
			listView.setAdapter(adapter);
		} else {
			((ViewGroup) view.getParent()).removeView(view);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		((MainTitle) getActivity().findViewById(R.id.main_title)).message(this);
		// The unread count is read from the chat SDK on every resume and replaces the count the
		// host held.
		host.setUnReadMsgNum(EMChatManager.getInstance().getUnreadMsgsCount());
		presenter.getMessageData(conversations());
	}

	/** The conversations that hold a message, the latest first. */
	private List<EMConversation> conversations() {
		List<EMConversation> conversations = new ArrayList<EMConversation>();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			// Conversations with no last message are left out, which also keeps the comparator
			// below from reading a null message.
			if (conversation.getLastMessage() != null) {
				conversations.add(conversation);
			}
		}
		Collections.sort(conversations, new Comparator<EMConversation>() {
			@Override
			public int compare(EMConversation a, EMConversation b) {
				// The arguments are swapped to sort in descending order: times 200 and 100 put the
				// conversation at 200 first.
				return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
			}
		});
		return conversations;
	}

	@Override
	public void showdialog() {
	}

	@Override
	public void hidedialog() {
	}

	@Override
	public void refreshFinis() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void getHxMessageData(List<HxMessageBean> hxList) {
		// Cleared first, so a reload replaces the rows instead of adding to them.
		list.clear();
		list.addAll(hxList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void gotoChatView(String id, String headImg, String headBackImg, String name) {
		startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", id).putExtra("headimg1", headImg)
				.putExtra("headimg2", headBackImg).putExtra("name", name));
	}

	@Override
	public void refresh() {
		// Cleared before the presenter reloads, so old rows do not mix with new ones; the adapter
		// is notified later, in refreshFinis or getHxMessageData.
		list.clear();
		presenter.refresh(conversations());
	}

	@Override
	public void removeUnreadMsg(int num) {
		// Passes on the number of messages just read; FragmentActivity subtracts it from its badge
		// count.
		host.getUnReadMsgNum(num);
	}

	@Override
	public void showRemoveDialog(final String id) {
		new AlertDialog.Builder(getActivity()).setTitle("删除会话").setMessage("是否删除该会话?")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The presenter does the deletion, using the conversation id captured from
						// the row.
						presenter.removeItem(id);
					}
				}).setNegativeButton("否", null).show();
	}

	/** 联系人 */
	@Override
	public void onClick(View v) {
		// Every click opens HxChatList; the clicked view is not checked.
		startActivity(new Intent(getActivity(), HxChatList.class));
	}
}
