/*
 * Turns a parameter map into request body parameters and sends it through HttpClient, with this
 * object as the callback. The url of the latest call is kept in a field, and the reply handlers
 * branch on it. The recommendation url is parsed with Gson into a RecommendBean, while the three
 * list urls have their "list" array parsed into course, teacher or campus beans. Results and
 * failures go to the RecommendOnGetBeanDataListener given at construction.
 */
package com.bribeza.dsjy.app.recommend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendInteractorImpl implements HttpClient.HttpCallBack,
		RecommendInteractor {

	private RecommendOnGetBeanDataListener listener;
	/**
	 * Overwritten by every getRecommendData call, so if a second request starts before the first
	 * reply arrives, both replies are matched against the second url.
	 */
	private String url;

	public RecommendInteractorImpl(RecommendOnGetBeanDataListener listener) {
		this.listener = listener;
	}

	@Override
	public void getRecommendData(HashMap<String, String> requestData,
			String url) {

		this.url = url;

		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		Set<Map.Entry<String, String>> entrySet = requestData.entrySet();
		Iterator<Map.Entry<String, String>> it = entrySet.iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			String key = entry.getKey();
			String value = entry.getValue();
			// Null values are skipped, so a map holding regionid mapped to null sends no regionid
			// parameter.
			if (value != null)
				params.addBodyParameter(key, value);
		}

		client.send(url, params, false);

	}

	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {
		switch (accessId) {
		// Only replies with accessId NET_BASE are handled; any other id produces no callback.
		case BASEString.NET_BASE:
			try {
				// A missing or non-numeric keyz throws JSONException and ends in onFailed; any
				// keyz other than 2 produces no callback.
				int keyz = jsonObject.getInt("keyz");
				if (keyz == 2) {
					if (url.equals("http://203.0.113.10/Zmanage/zmanage/act/zmtjb")) {
						Gson gson = new Gson();
						String json = jsonObject.toString();
						// Gson maps the whole reply by field name onto RecommendBean, so the
						// reply's keys must match those fields to be filled.
						RecommendBean recommendBean = gson.fromJson(json, RecommendBean.class);
						listener.onSuccess(recommendBean);
					}
					if(url.equals("http://203.0.113.10/Zmanage/zmanage/act/zmtkeclistpage")){
						Gson gson1 = new Gson();
						// When num is 1 the listener gets a null list; otherwise "list" is parsed,
						// using a TypeToken so that Gson builds typed elements despite erasure.
						int ret = jsonObject.getInt("num");
						if(ret != 1 && jsonObject.getString("list") != "null"){
							// getJSONArray throws JSONException if "list" is absent or not an
							// array, and the catch turns that into onFailed.
							String json1 = jsonObject.getJSONArray("list").toString();
							List<RecommendList1Bean> course = gson1.fromJson(json1,
									new TypeToken<List<RecommendList1Bean>>() {
							}.getType());
							listener.onSuccessCourse(course);
						}else{
							listener.onSuccessCourse(null);
						}
					}
					if(url.equals("http://203.0.113.10/Zmanage/zmanage/act/zmtteaclistpage")){
						Gson gson1 = new Gson();
						int ret = jsonObject.getInt("num");
						if(ret != 1 && jsonObject.getString("list") != "null"){
							String json1 = jsonObject.getJSONArray("list").toString();
							List<RecommendList2Bean> teacher = gson1.fromJson(json1,
									new TypeToken<List<RecommendList2Bean>>() {
							}.getType());
							listener.onSuccessTeacher(teacher);
						}else{
							listener.onSuccessTeacher(null);
						}
					}
					if(url.equals("http://203.0.113.10/Zmanage/zmanage/act/zmtschlistpage")){
						Gson gson1 = new Gson();
						int ret = jsonObject.getInt("num");
						if(ret != 1 && jsonObject.getString("list") != "null"){
							String json1 = jsonObject.getJSONArray("list").toString();
							List<RecommendList3Bean> campus = gson1.fromJson(json1,
									new TypeToken<List<RecommendList3Bean>>() {
							}.getType());
							listener.onSuccessCampus(campus);
						}else{
							listener.onSuccessCampus(null);
						}
					}
					break;
				} else {
					break;
				}
			} catch (JSONException e) {
				listener.onFailed();
				e.printStackTrace();
				break;
			}
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
			// Each list url reports a failure as a null list, and the recommend url as onFailed.
			if(url.equals("http://203.0.113.10/Zmanage/zmanage/act/zmtkeclistpage")){
				listener.onSuccessCourse(null);
			}
			if(url.equals("http://203.0.113.10/Zmanage/zmanage/act/zmtteaclistpage")){
				listener.onSuccessTeacher(null);
			}
			if(url.equals("http://203.0.113.10/Zmanage/zmanage/act/zmtschlistpage")){
				listener.onSuccessCampus(null);
			}
			if(url.equals("http://203.0.113.10/Zmanage/zmanage/act/zmtjb")){
				listener.onFailed();
			}
	}

	@Override
	public void onStart(int accessId) {
		// Fires before any reply, so onSuccess first receives null for every request, list
		// requests included.
		listener.onSuccess(null);
	}
}
