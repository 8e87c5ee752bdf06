/*
 * Shows a school introduction page in a WebView. It either loads a URL passed in the intent
 * directly or asks the presenter to fetch one by school id. onCreate must inject the views before
 * init runs, because init and setItems both use the injected webView. In the fetch path, the
 * presenter and its interactor send the request, and the reply comes back later through setItems.
 */
package com.bribeza.dsjy.app.school_intro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;

import java.util.HashMap;

public class ActivitySchoolIntroActivity extends BaseActivity implements ActivitySchoolIntroView{

	@ViewInject(R.id.title_school_info)
	private TitleView title_school_info;
	
	@ViewInject(R.id.activity_school_intro_wv)
	WebView webView;
	
	private ActivitySchoolIntroPresenter activitySchoolIntroPresenter;
	private HashMap<String,String> requestdata;
	private ActivitySchoolIntroBean activitySchoolIntroBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_intro);
		ViewUtils.inject(this);
		title_school_info.setTitle("校区介绍");
		title_school_info.setLeftClick(new OnClickListenerForBack(this));
		init();
	}
	
	public void init()
	{
		Intent intent=getIntent();
		String surl =intent.getStringExtra("surl");
	    // A missing sid yields -1, which picks the direct-URL branch only when surl is also
	    // present; if both extras are missing, the request is still sent with sid "-1".
	    int sid=intent.getIntExtra("sid", -1);
	    //当仅仅只加载网址
	    if(sid==-1&&surl!=null)
	    {
	    	Log.d("linus",surl);
	    	webView.loadUrl(surl);
	    }else{
	    	activitySchoolIntroPresenter=new ActivitySchoolIntroPresenterImpl(this);
	    	requestdata =new HashMap<String,String>();
	    	requestdata.put("sid", String.valueOf(sid));
	    	activitySchoolIntroPresenter.getIntroData(requestdata);
	    }
	}

	@Override
	public void setItems(ActivitySchoolIntroBean schoolIntroBean) {
		// Null beans, which the interactor reports on request start and on failure, and beans
		// without a url leave the current page unchanged.
		if(schoolIntroBean!=null&&schoolIntroBean.getUrl()!=null)
					webView.loadUrl(schoolIntroBean.getUrl());
	}

}
