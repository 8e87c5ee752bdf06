/*
 * Sends a reply-count request over HttpClient and turns the JSON answer into either a count or a
 * failure for an OnGetReplayListener. putReplayData builds the form body and fires the request.
 * The client then calls onSuccess or onFailure on this same object, which relays the outcome to
 * the listener.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求回复命令接口实现类
 * 
 */
public class ReplayInteractorImpl implements HttpClient.HttpCallBack, ReplayInteractor {

	/**
	 * UI层监听器
	 */
	private OnGetReplayListener listener;
	private String url;

	/**
	 * 构造方法
	 * 
	 * @param listener
	 */
	public ReplayInteractorImpl(OnGetReplayListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(JSONObject obj, int accessID) {
		// Only access id NET_BASE is handled; callbacks with any other id are ignored.
		switch (accessID) {
		// A response counts as success only when keyz is 2; for example keyz 2 with num 5 delivers
		// 5, and any other keyz reports failure. A missing keyz or num is caught below and also
		// reports failure.
		case BASEString.NET_BASE:
			int keyz;
			try {
				keyz = obj.getInt("keyz");
				if (keyz == 2) {
					listener.onSuccess(obj.getInt("num"));
				} else {
					listener.onFailed();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onFailed();
			}

			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessID) {
		listener.onFailed();
	}

	@Override
	public void onStart(int accessID) {

	}

	@Override
	public void putReplayData(HashMap<String, String> data, String url) {
		this.url = url;
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		Boolean isTokenRequired=false;

		Iterator<Map.Entry<String, String>> iter = data.entrySet().iterator();
		while (iter.hasNext()) {

			Map.Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String val = entry.getValue();
			// Null values are skipped, and a non-null uid entry marks the request as needing the
			// token; e.g. {uid:"7", kid:null} sends only uid, with the flag true.
			if (val!=null) {
				params.addBodyParameter(key, val);
				if(key.equals("uid")){isTokenRequired=true;}
			}
		}

		client.send(url, params, isTokenRequired);
	}
}
