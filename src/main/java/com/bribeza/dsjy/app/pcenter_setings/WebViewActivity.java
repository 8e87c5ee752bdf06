/*
 * Shows one of two fixed web pages chosen by the "startType" extra, sets the title to match, and
 * keeps link navigation inside the WebView.
 */
package com.bribeza.dsjy.app.pcenter_setings;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjy.R;

/**
 * 
 * <p>
 * Title: WebViewActivity
 * </p>
 */
public class WebViewActivity extends BaseActivity {

	@ViewInject(R.id.title_webview)
	private TitleView titleView;

	private String titleString;

	@ViewInject(R.id.webview_webview)
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_look);
		ViewUtils.inject(this);
		String startType = getIntent().getStringExtra("startType");
		// equals is called on the extra, so the intent must carry "startType"; a value that
		// matches neither constant leaves the title unset and loads no page.
		if (startType.equals(BASEString.Start_Service_Contract)) {
			titleString = "服务协议";
			inittitle();
			setWebView("http://203.0.113.10/Singer/singer/act/servers");
		} else if (startType.equals(BASEString.Start_About_Us)) {
			titleString = "关于我们";
			inittitle();
			setWebView("http://203.0.113.10/Singer/singer/act/contact");
		}
	}

	private void inittitle() {
		titleView.setTitle(titleString);
		titleView.setLeftClick(new OnClickListenerForBack(this));
	}

	public void setWebView(String urlString) {
		webView.loadUrl(urlString);
		// Loading the clicked URL here and returning true keeps followed links in this WebView
		// instead of handing them to another app.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

}
