/*
 * Fetches course-time records over HTTP and hands the outcome to the listener. getData posts the
 * id, and results return through the HttpCallBack methods. onSuccess parses the body's list array
 * into beans. onFailure reports a fixed network-failure message.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_times;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrTimesInteractorImpl implements HttpClient.HttpCallBack,CurrTimesInteractor {

	private CurrTimesAccessFinishedListener listener;
	
	public CurrTimesInteractorImpl(
			CurrTimesAccessFinishedListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {
		switch (accessId) {
		// Only accessId NET_BASE is parsed; any other id ends without calling the listener.
		case BASEString.NET_BASE:
			try {
				Gson gson = new Gson();
				// Throws JSONException when the list key is missing or not an array, which is
				// reported as a parse failure instead of a result.
				List<CurrTimesBean> list = gson.fromJson(jsonObject.getJSONArray("list").toString(), new TypeToken<List<CurrTimesBean>>() {
				}.getType());
				listener.onSuccess(list);
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onFailed("数据解析失败");
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		listener.onFailed("网络请求失败");
	}

	@Override
	public void onStart(int accessId) {
	}

	
	@Override
	public void getData(String kid) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		// The id is sent as the kid body field.
		requestParams.addBodyParameter("kid", kid);
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umtcsk", requestParams, true);
	}

	

}
