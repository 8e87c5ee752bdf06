/*
 * Builds a request from the stored region id and an optional kid extra, fetches the sign-up result
 * through the course sign-up presenter, and shows the returned teachers in a list. init creates
 * the presenter and hands the same instance to the adapter, so row taps go through it. The adapter
 * must wrap the list before getData runs, because successSignUp fills that shared list and
 * notifies the adapter.
 */
package com.bribeza.dsjy.app.signup_success;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.course_singup.CourseSingupBean;
import com.bribeza.dsjy.app.course_singup.CourseSingupPresenter;
import com.bribeza.dsjy.app.course_singup.CourseSingupPresenterImpl;
import com.bribeza.dsjy.app.course_singup.CourseSingupView;
import com.bribeza.dsjy.app.course_singup.SingupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the teachers returned after a sign-up and returns result res_signupactivity to the caller
 * on every exit.
 */
public class SignUpActivity extends BaseActivity implements CourseSingupView{

	private CourseSingupPresenter courseSingupPresenter;
	private HashMap<String,String> requestdata;
	@ViewInject(R.id.title_course_buy_succ)
	private TitleView title_course_buy_succ;
	private int regionid=1;
	/**
	 * Stays empty unless the intent carries a kid, and only in that case is kid added to the
	 * request.
	 */
	private String kid="";
	@ViewInject(R.id.sign_up_listview)
	ListView listView;
	private List<SignUpBean> list;
	private SignUpBeanAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up_succeed);
		ViewUtils.inject(this);
		title_course_buy_succ.setTitle("报名成功");
		title_course_buy_succ.setLeftVisible(View.GONE);
		title_course_buy_succ.setRightText("确定");
		title_course_buy_succ.setRightClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The confirm button, back press and teacher tap all set res_signupactivity, so the
				// caller sees the same code on each path. Only a teacher tap adds a tid.
				setResult(BASEString.res_signupactivity);
				close();
			}
		});
		init();
	}

	public void init()
	{
		requestdata=new HashMap<String,String>();
		requestdata.put("regionid", UserPreferences.regionid);
		if(getIntent().getStringExtra("kid")!=null){
			kid=getIntent().getStringExtra("kid");
			requestdata.put("kid", kid);
		}
		list=new ArrayList<SignUpBean>();
		// The activity passes itself as the view, so the presenter's results come back through
		// successSignUp and goToMoreTeacher below.
		courseSingupPresenter=new CourseSingupPresenterImpl(SignUpActivity.this);
		adapter=new SignUpBeanAdapter(this, R.layout.item_teacher_info,list,courseSingupPresenter);
		listView.setAdapter(adapter);
		courseSingupPresenter.getData(requestdata, "http://203.0.113.69/Zmanage/zmanage/act/zmcsuccess");
	}


	/**
	 * Only successSignUp and goToMoreTeacher act on this screen; the other view callbacks are left
	 * empty.
	 */
	@Override
	public void setItems(CourseSingupBean courseSingupBean) {
		
	}

	@Override
	public void setBuyItems(SingupBean singupBean) {
		
		
	}

	@Override
	public void successPay(int payId) {
		
	}

	@Override
	public void successSignUp(List<SignUpBean> list) {
		// Each non-null result is appended, so two calls with 3 teachers each show 6 rows. An
		// empty list adds nothing and shows no toast, while null shows the no-data toast.
		if(list!=null){
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
		}else{
			Toast toast = Toast.makeText(SignUpActivity.this, "没有数据", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER,0,0);
			toast.show();
		}
			
	}

	@Override
	public void goToMoreTeacher(int tid) {
		Intent intent=new Intent();
		intent.putExtra("tid", tid);
		// Passes the tapped teacher's id back with the shared result code, then closes the screen.
		setResult(BASEString.res_signupactivity, intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		this.setResult(BASEString.res_signupactivity);
		finish();
	}

}
