/*
 * Fetches one page of weike list data from the server and reports the outcome to an IWeikeLister.
 * getList sends the request through an HttpClient with this object as callback, and the request
 * always carries the page. A reply counts as success only when its "num" field is 2, in which case
 * its "list" array is parsed into WeikeBean objects. Any other reply, a parse error or a network
 * failure reaches the listener as a null list.
 */
package com.bribeza.dsjy.app.weike;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.List;

import org.json.JSONObject;

public class WeikeInter implements IWeikeInter,HttpClient.HttpCallBack {
	private IWeikeLister lister;
   WeikeInter(IWeikeLister lister){
		this.lister=lister;
	}
	@Override
	public void getList(String nji, String kem, String title, int page) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		// Each filter must be non-null, since isEmpty is called on it directly. An empty string
		// leaves that parameter out, so the server applies no filter for it.
		if (!nji.isEmpty()){
			params.addBodyParameter("nji", nji);
		}
		if (!kem.isEmpty()){
			params.addBodyParameter("kem", kem);
		}
		if(!title.isEmpty()){
			params.addBodyParameter("title", title);
		}
        params.addBodyParameter("page", String.valueOf(page));
		// The id NET_GETWEIKELIST must match the case in onSuccess; a response tagged with any other id falls
		// to the default branch and is dropped.
		httpClient.send("http://203.0.113.1/Zsmanage/zmanage/act/zslist", params,false,BASEString.NET_GETWEIKELIST);
	}

	@Override
	public void onSuccess(JSONObject datas, int accessId) {
		List<WeikeBean> list = null;
		switch (accessId) {
		case BASEString.NET_GETWEIKELIST:
			try {
				// getInt throws when "num" is missing or not numeric, and the catch below turns
				// that into a null list.
				int result = datas.getInt("num");
				if (result == 2) {
					Gson gson = new Gson();
					// The array is turned back into text so Gson can parse it, and the TypeToken
					// keeps the List<WeikeBean> element type.
					list = gson.fromJson(datas.getJSONArray("list").toString(),
							new TypeToken<List<WeikeBean>>() {
							}.getType());
					lister.onGetDataSuccess(list);
				} else
					lister.onGetDataSuccess(null);
			} catch (Exception e) {
				// a malformed response counts as no data
				lister.onGetDataSuccess(null);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart(int accessId) {
		
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		// A failure uses the same callback with null, so the listener cannot tell a network error
		// from an empty or rejected reply.
		lister.onGetDataSuccess(null);
	}

}
