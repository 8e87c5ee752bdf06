/*
 * Loads the parent profile for the static user id in UserPreferences and reports it to the
 * listener. getParData posts the id. onStart emits a null success that the presenter drops, and
 * onSuccess or onFailure carry the real result. A reply counts as success only when its num field
 * is 2, and its list array is then parsed into strings.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_parents;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PcMyinfoParInteractorImpl implements PcMyinfoParInteractor, HttpClient.HttpCallBack{

	private static final String Tag = "PcMyinfoParInteractorImpl";

	private PcMyinfoParGetFinishedListener listener;

	public PcMyinfoParInteractorImpl(PcMyinfoParGetFinishedListener listener) {
		this.listener = listener;
	}

	@Override
	public void getParData() {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		// Reads the static user id at call time, so it must be set before this request.
		requestParams.addBodyParameter("uid", UserPreferences.uid);
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umzset", requestParams, true);
	}

	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {
		switch (accessId) {
		// Only accessId NET_BASE is handled; other ids produce no callback.
		case BASEString.NET_BASE:
			try {
				// Any num other than 2, or a missing num or list key, ends in onFailed.
				int num = jsonObject.getInt("num");
				if(num == 2){
					Gson gson = new Gson();
					List<String> list = gson.fromJson(jsonObject.getJSONArray("list").toString(), new TypeToken<List<String>>() {
					}.getType());
					Log.d(Tag, "list size:"+list.size());
					listener.onSuccess(list);
				}else{
					listener.onFailed();
				}

			} catch (JSONException e) {
				e.printStackTrace();
				listener.onFailed();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		listener.onFailed();
	}

	@Override
	public void onStart(int accessId) {
		listener.onSuccess(null);
	}

}
