/*
 * Shows a feedback screen whose right title action sends the typed text through a presenter, and
 * whose getResult turns the returned code into a toast, closing the screen on success. The
 * presenter is built in ini, after view injection, with this activity as its view.
 */
package com.bribeza.dsjy.app.pcenter_setings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;

public class FeedBackActivity extends BaseActivity implements FeedBackView{
	@ViewInject(R.id.addteacheredittext)
	EditText content_EditText;
	@ViewInject(R.id.AddTeacheredittexttitleview)
	TitleView feedbackTitleView;
	private FeedBackPresenter feedBackPresenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addteacheredittext);
		// Injection must run after setContentView so the annotated fields find their views,
		// because ini uses them straight away.
		ViewUtils.inject(this);
		ini();
		
	}
	private void ini(){
		feedbackTitleView.setTitle("意见反馈");
		feedbackTitleView.setRightText("留言");
		feedBackPresenter=new FeedBackPresenterImpl(this);
		feedbackTitleView.setLeftClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
		feedbackTitleView.setRightClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empty text is skipped without a message, so no request is sent and no toast
				// appears.
				if(!content_EditText.getText().toString().isEmpty()&&content_EditText.getText().toString()!=null){
					feedBackPresenter.sendData(content_EditText.getText().toString());
				}
			}
		});
	}
	
	@Override
	public void getResult(int num) {
    // Codes are the server's "num" value, or -1 when the request itself fails; any other value is
    // ignored and the screen stays open.
    switch (num) {
		case -1:
			showToast("网络异常,提交失败");
			break;
		case 1:
			showToast("留言失败");
			break;
		case 2:
			showToast("留言成功");
			close();
			break;	
		default:
			break;
		}
		
	}
	
}
