/*
 * Model side of the video list. getData posts the user id and page number as form fields to the
 * list endpoint, with this object as the HttpClient callback. On success, the response's "list"
 * array is deserialised by Gson into WeikeBean objects and passed to the listener, which is the
 * presenter.
 */
package com.bribeza.dsjc.app.myvedio;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjy.app.weike.WeikeBean;

import java.util.List;

import org.json.JSONObject;

public class MyVedioInter implements IMyVedioInter, HttpClient.HttpCallBack {

	private IMyVeditLister lister;

	MyVedioInter(IMyVeditLister lister) {
		this.lister = lister;
	}

	@Override
	public void getData(int page, String uid) {
		// A new client is created for each request, and its reply comes back to onSuccess or
		// onFailure on this instance.
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", uid);
		params.addBodyParameter("page", String.valueOf(page));
		client.send("http://203.0.113.1/Zsmanage/zmanage/act/zsmyship", params, true);
	}

	@Override
	public void onStart(int accessId) {

	}

	@Override
	public void onSuccess(JSONObject response, int accessId) {
		// If "list" is missing or does not parse, the exception is caught here and the listener is
		// not called.
		try {
			// The anonymous TypeToken subclass keeps the generic List<WeikeBean> type at run time,
			// so Gson builds WeikeBean elements instead of generic maps.
			List<WeikeBean> list = (List<WeikeBean>) new Gson().fromJson(
					response.getJSONArray("list").toString(),
					new TypeToken<List<WeikeBean>>() {
					}.getType());
			lister.getList(list);
		} catch (Exception e) {
		}
	}

	@Override
	public void onFailure(HttpException e, String msg, int accessId) {

	}

}
