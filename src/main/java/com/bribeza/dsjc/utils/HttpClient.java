/*
 * Sends POST requests through xUtils' HttpUtils and routes each outcome to an HttpCallBack
 * together with the caller's accessId. Before sending, it shows the shared
 * UserPreferences.loadDialog and appends a token query from Token, with or without the user id.
 * The dialog is hidden again on failure, on loading progress and on success. A reply counts as
 * success only when its JSON has an integer keyz equal to 2; anything else, including unparseable
 * JSON, goes to onFailure.
 */
package com.bribeza.dsjc.utils;

import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {
	private HttpCallBack callBack;
	private final String TAG="HttpClient";
	public HttpClient(HttpCallBack callBack) {
		this.callBack = callBack;
	}
	
	public void send(String url,RequestParams Params,final Boolean needUserId){
		send(url,Params,needUserId,BASEString.NET_BASE);
	}

	public void send(String url,RequestParams Params,final Boolean needUserId,final int accessId){
		UserPreferences.loadDialog.show();
		Log.e("baseactivity", "loaddialog show");
		HttpUtils httpUtils = new HttpUtils();
		// The token text starts with ?token=, so url is expected to carry no query string of its
		// own.
		if(needUserId){
			url = url+Token.getTokenHaveId(url);
		}else{
			url = url+Token.getToken(url);
		}
		Log.e(TAG, "url:"+url);
		httpUtils.send(HttpRequest.HttpMethod.POST, url, Params,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				Log.e(TAG, "网络请求失败"+error.getMessage());
				UserPreferences.loadDialog.hide();
				callBack.onFailure(error, msg,accessId);
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				UserPreferences.loadDialog.hide();
				super.onLoading(total, current, isUploading);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.e(TAG, "result:"+responseInfo.result);
				UserPreferences.loadDialog.hide();
				try{
					JSONObject result = new JSONObject(responseInfo.result);
					// getInt throws JSONException when keyz is missing, which the catch turns into
					// the parse-failure message; any other keyz value yields onFailure with null
					// error and message.
					if(result.getInt("keyz")==2){
						callBack.onSuccess(result,accessId);
					}else{
						callBack.onFailure(null, null,accessId);
					}
				}catch(JSONException e){
					callBack.onFailure(null, "JSON解析失败",accessId);
					e.printStackTrace();
				}
			}
		});
	}
	
	public interface HttpCallBack{
		void onSuccess(JSONObject obj,int accessId);
		void onFailure(HttpException error, String msg,int accessId);
		void onStart(int accessId);
	}
}
