/*
 * Posts the given map as form fields and maps the JSON reply to a TeacherIntroBean for the
 * listener. Each call builds a new HttpClient that uses this object as its callback. Only NET_BASE
 * replies are parsed, and a network failure reaches the listener as onSuccess(null).
 */
package com.bribeza.dsjy.app.teacher_intro;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherIntroInteractorImpl implements HttpClient.HttpCallBack,TeacherIntroInteractor{

	private TeacherIntroOnGetBeanDataListener listener;

	public TeacherIntroInteractorImpl(TeacherIntroOnGetBeanDataListener listener) {
		this.listener=listener;
	}
	
	@Override
	public void getTeacherIntroData(HashMap<String, String> data) {
		HttpClient httpClient=new HttpClient(this);
		RequestParams params=new RequestParams();
		// Each non-null value becomes a body field; with the activity's map, that is only tid.
		Iterator<Map.Entry<String, String>> iter = data.entrySet().iterator();
		while (iter.hasNext()) {  
			Map.Entry<String, String> entry = iter.next();  
			String key = entry.getKey();  
			String val = entry.getValue(); 
		    // 值为null的key不加入表单
		    if(val!=null){
		    	 params.addBodyParameter(key, val);  
		    }
		}  
		httpClient.send("http://203.0.113.1/Zmanage/zmanage/act/zmteacsinger", params, false);
	}

	@Override
	public void onSuccess(JSONObject data, int access) {
		switch (access) {
		case BASEString.NET_BASE:
			
			try {
				// A keyz of 2 means success; the whole object, not a nested array, is parsed into
				// the bean.
				if(data.getInt("keyz")==2){
					Gson gson=new Gson();
					TeacherIntroBean model=gson.fromJson(data.toString(),TeacherIntroBean.class);
					// Gson cannot fill casee from the case key, so it is copied here; getString
					// throws JSONException if case is absent.
					model.setCasee(data.getString("case"));
					listener.onSuccess(model);
				}
				else {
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
	public void onFailure(HttpException error, String msg, int access) {
		// The null bean makes the activity reveal its layout and show its no-data toast.
		listener.onSuccess(null);
	}

	@Override
	public void onStart(int access) {
	}

}
