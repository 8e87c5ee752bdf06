/*
 * Posts feedback text with the stored user id to the server through HttpClient, acting as its own
 * callback, and passes the response's integer "num" to the listener, or -1 on a transport failure.
 */
package com.bribeza.dsjy.app.pcenter_setings;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackImteractorImpl implements FeedBackInteractor,HttpClient.HttpCallBack{
    private FeedBackListener listener;
	public FeedBackImteractorImpl(FeedBackListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onStart(int accessId) {
		
	}

	@Override
	public void sendData(String content) {
		// A new client is made for each send with this object as callback, so every response comes
		// back here.
		HttpClient httpClient =new HttpClient(this);
		RequestParams requestParams=new RequestParams();
		requestParams.addBodyParameter("uid", UserPreferences.uid);
		requestParams.addBodyParameter("content", content);
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umleavs",
				requestParams, true);
	}

	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {
	try {
		// If "num" is missing or not an integer, the exception is printed and the listener is
		// never called.
		listener.getResult(jsonObject.getInt("num"));
	} catch (JSONException e) {
		e.printStackTrace();
	}
		
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		listener.getResult(-1);
	}
   
}
