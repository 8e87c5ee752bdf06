/*
 * Sends the banner list request and turns its JSON reply into BlistBean items for a
 * WeiKeBannerListen. getList posts the filters and page through an HttpClient with this object as
 * callback. onSuccess parses the reply and onFailure reports null, so on those paths the listener
 * receives either a list or null.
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

public class WeiKeBannerListInter implements HttpClient.HttpCallBack,IWeikeInter {
	private WeiKeBannerListen listener;
	public WeiKeBannerListInter(WeiKeBannerListen listen) {
		listener=listen;
	}
	@Override
	public void getList(String nji, String xke, String title, int page) {
		HttpClient client=new HttpClient(this);
		RequestParams params=new RequestParams();
		// Arguments must be non-null. An empty string leaves that parameter out of the request,
		// while page is always sent, for example page 0 as "0".
		if (!nji.isEmpty()) {
			params.addBodyParameter("nji", nji);
		}
		if (!xke.isEmpty()) {
			params.addBodyParameter("kem", xke);
		}
		if (!title.isEmpty()) {
			params.addBodyParameter("title", title);
		}
		params.addBodyParameter("page", page+"");
		// NET_GETWEIKEBANNER tags this request so onSuccess can pick out its reply.
		client.send("http://203.0.113.1/Zsmanage/zmanage/act/zslist", params, false, BASEString.NET_GETWEIKEBANNER);
	}

	@Override
	public void onSuccess(JSONObject entity, int what) {
		switch (what) {
		case BASEString.NET_GETWEIKEBANNER:
			// If a key is missing or parsing fails, the exception is swallowed and the listener is
			// not called at all.
			try {
				int bnum=entity.getInt("bnum");
				// Only a bnum of 2 is read as having banners; any other value gives the listener
				// null.
				if (bnum==2) {
					List<BlistBean> list=new Gson().fromJson(entity.getJSONArray("blist").toString(), new TypeToken<List<BlistBean>>() {}.getType());
					listener.onGetDataSuccess(list);
				}else{
					listener.onGetDataSuccess(null);
				}
			} catch (Exception e) {
			}
		default:
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int what) {
		listener.onGetDataSuccess(null);
	}

	@Override
	public void onStart(int what) {
	}

}
