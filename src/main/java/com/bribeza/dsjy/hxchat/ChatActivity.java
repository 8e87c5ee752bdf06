/*
 * Shows the stored conversation with one chat user and sends text messages to that user through
 * the chat SDK's EMChatManager. onCreate fetches the conversation for the "userId" extra, marks it
 * read and binds its message list to a CommonAdapter, which draws each row with the avatar on the
 * sender's side. send builds a text message to the same user. On success it clears the input and
 * redraws the list on the UI thread.
 */
package com.bribeza.dsjy.hxchat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

/**
 * 聊天: the text messages with the user "userId", named "name"; the other's avatar is "headimg1" and
 * mine "headimg2". What is shown is read.
 */
public class ChatActivity extends BaseActivity {
	@ViewInject(R.id.title_chat)
	private TitleView titleView;
	@ViewInject(R.id.chat_listview)
	private ListView listView;
	@ViewInject(R.id.chat_text)
	private EditText text;
	private EMConversation conversation;
	private CommonAdapter<EMMessage> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		ViewUtils.inject(this);
		titleView.setTitle(getIntent().getStringExtra("name"));
		titleView.setLeftClick(new OnClickListenerForBack(this));
		final String userId = getIntent().getStringExtra("userId");
		conversation = EMChatManager.getInstance().getConversation(userId);
		conversation.markAllMessagesAsRead();
		adapter = new CommonAdapter<EMMessage>(this, R.layout.item_chat, conversation.getAllMessages()) {
			@Override
			public void convert(ViewHolder holder, EMMessage message) {
				// A message is theirs when its sender equals userId; any other sender, including
				// this user, is drawn on this user's side with the "headimg2" avatar.
				boolean theirs = message.getFrom().equals(userId);
				holder.setViewVisible(R.id.chat_their_img, theirs);
				holder.setViewVisible(R.id.chat_my_img, !theirs);
				holder.setImg(theirs ? R.id.chat_their_img : R.id.chat_my_img,
						getIntent().getStringExtra(theirs ? "headimg1" : "headimg2"), R.drawable.img_defualt);
				// The body is cast to TextMessageBody, so every message in the conversation must
				// be text; any other type would throw ClassCastException.
				holder.setText(R.id.chat_message, ((TextMessageBody) message.getBody()).getMessage());
			}
		};
		listView.setAdapter(adapter);
	}

	@OnClick(R.id.chat_send)
	public void send(View v) {
		// Blank or whitespace-only input sends nothing, but when something is sent, the untrimmed
		// input is what goes out.
		if (text.getText().toString().trim().isEmpty()) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(text.getText().toString()));
		message.setReceipt(getIntent().getStringExtra("userId"));
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				// The SDK callback may run off the UI thread, so the input and the list are
				// touched only through runOnUiThread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						text.setText("");
						adapter.notifyDataSetChanged();
					}
				});
			}

			@Override
			public void onError(int code, String message) {
				showToast("发送失败");
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}
}
