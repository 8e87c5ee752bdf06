/*
 * Shows a web page inside an activity. The fields are used only after the layout is set and
 * ViewUtils has injected titleView and webView from it. The title bar's left button goes back
 * through OnClickListenerForBack.
 */
package com.bribeza.dsjc.utils;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;

/**
 * 网页: the page at the "url" extra under the "title" extra
 */
public class WebView2 extends BaseActivity {

	@ViewInject(R.id.title_webview)
	private TitleView titleView;

	@ViewInject(R.id.webview_webview)
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_look);
		ViewUtils.inject(this);
		titleView.setTitle(getIntent().getStringExtra("title"));
		titleView.setLeftClick(new OnClickListenerForBack(this));
		// A plain WebViewClient keeps link navigation inside this view instead of handing links to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
