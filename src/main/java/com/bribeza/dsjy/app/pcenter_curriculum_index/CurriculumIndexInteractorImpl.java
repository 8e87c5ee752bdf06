/*
 * Fetches the user's courses over HttpClient and converts the JSON reply into CurriculumBean lists
 * for the listener. getData posts the stored uid. The client then calls back onStart, onSuccess or
 * onFailure on this object, and each outcome reaches the listener as either lists or a message.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_index;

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

public class CurriculumIndexInteractorImpl implements CurriculumIndexInteractor,
		HttpClient.HttpCallBack {
	private final String Tag = "CurriculumIndexInteractorImpl";
	private CurriculumIndexAccessFinishedListener listener;

	public CurriculumIndexInteractorImpl(
			CurriculumIndexAccessFinishedListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onSuccess(JSONObject obj, int accessID) {
		// Only access id NET_BASE is handled; callbacks with any other id are ignored.
		switch (accessID) {
		case BASEString.NET_BASE:
			List<CurriculumBean> todayCurrList = null;
			List<CurriculumBean> tomorrowCurrList = null;
			List<CurriculumBean> allCurrList = null;
			try {
				int flag = obj.getInt("kenum");
				// Only kenum 2 decodes kelist; any other value still reports success with
				// allCurrList left null, and the today and tomorrow lists are always null here.
				if (flag == 2) {
					String list = obj.getJSONArray("kelist").toString();
					Gson gson = new Gson();
					allCurrList = gson.fromJson(list,
							new TypeToken<List<CurriculumBean>>() {
							}.getType());
					Log.d(Tag, "allCurrList size:" + allCurrList.size());
				}
				listener.onSuccess(todayCurrList, tomorrowCurrList, allCurrList);
			} catch (JSONException e) {
				// A missing kenum, or a missing kelist when kenum is 2, ends up here as a parse
				// failure.
				e.printStackTrace();
				listener.onFailed("数据解析失败");
			}
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessID) {
		listener.onFailed("网络访问失败");
	}

	@Override
	public void onStart(int accessID) {
		// The single space is a non-empty message, so the view shows it as a toast and adds no
		// data.
		listener.onFailed(" ");
	}

	@Override
	public void getData() {
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", UserPreferences.uid);
		client.send("http://203.0.113.10/Umanage/umanage/act/umtmcourse", params, true);
	}

}
