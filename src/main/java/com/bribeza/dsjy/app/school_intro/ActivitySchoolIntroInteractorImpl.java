/*
 * Posts the request map as form body parameters and turns the JSON reply into an
 * ActivitySchoolIntroBean for its listener. getInroData builds a new HttpClient on each call with
 * this object as the callback, so onStart, onSuccess and onFailure arrive later through
 * HttpClient.HttpCallBack.
 */
package com.bribeza.dsjy.app.school_intro;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySchoolIntroInteractorImpl implements ActivitySchoolIntroInteractor,HttpClient.HttpCallBack {

	private ActivitySchoolIntroOnGetBeanDataListener listener;
	
	public ActivitySchoolIntroInteractorImpl(ActivitySchoolIntroOnGetBeanDataListener listener)
	{
		this.listener=listener;
	}
	
	@Override
	public void getInroData(HashMap<String, String> map) {

		HttpClient httpClient =new HttpClient(ActivitySchoolIntroInteractorImpl.this);
		RequestParams requestParams=new RequestParams();
		Set<Map.Entry<String, String>> sets=map.entrySet();
		for(Iterator<Map.Entry<String, String>> iter=sets.iterator();iter.hasNext();)
		{
			Map.Entry<String, String> entry=iter.next();
			String key=entry.getKey();
			String value=entry.getValue();
			// Null values are skipped rather than sent, so a map of {"sid":"7", "x":null} posts
			// only sid.
			if(value!=null)
			requestParams.addBodyParameter(key, value);
		}
		httpClient.send("http://203.0.113.69/Zmanage/zmanage/act/zmjjschool",requestParams, false);
	}
	
	
	@Override
	public void onSuccess(JSONObject jsonObject, int accesId) {
		switch (accesId) {
		// Only replies tagged NET_BASE are handled. Any other id is ignored.
		case BASEString.NET_BASE:
			try {
				// Only a keyz of 2 has the whole reply mapped by Gson, matching JSON fields to
				// bean fields by name; any other keyz calls onFailed. A missing or non-integer
				// keyz throws JSONException, which is only printed, so the listener hears nothing.
				if(jsonObject.getInt("keyz")==2){
					Gson gson=new Gson();
					ActivitySchoolIntroBean p=gson.fromJson(jsonObject.toString(),ActivitySchoolIntroBean.class);
					listener.onSuccess(p);
				}else{
					listener.onFailed();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onFailure(HttpException err, String msg, int accesId) {
		// Both failure and start report a null bean, which the view's setItems ignores.
		listener.onSuccess(null);
	}

	@Override
	public void onStart(int accessId) {
		listener.onSuccess(null);
	}
}
