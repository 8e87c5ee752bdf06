/*
 * Model for the detail screen. Each of its three methods posts form fields through a new
 * HttpClient that calls back into this object, tagging the request with an access id of 8256, 8258
 * or 8260. onSuccess switches on that id: 8256 yields a WeikeInfoBean and, when snum is 2, a
 * WeikeVedioBean list. 8258 yields the integer "num", and 8260 yields a WeikeInfoBean only.
 * Results go to the listener, which is WeikeInfoParent.
 */
package com.bribeza.dsjc.app.weikeinfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;
import com.umeng.socialize.utils.Log;

import java.util.List;

import org.json.JSONObject;

public class WeikeInfoInter implements IWeikeInfoInter, HttpClient.HttpCallBack {
	private IweikeInfoLister lister;

	WeikeInfoInter(IweikeInfoLister lister) {
		this.lister = lister;
	}

	@Override
	public void getData(String id) {
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("zid", id);
		params.addBodyParameter("uid", UserPreferences.uid);
		// 8256 must match the first case label in onSuccess, which parses details and the optional
		// list.
		client.send("http://203.0.113.1/Zsmanage/zmanage/act/zsinger", params, false, 8256);
	}

	@Override
	public void onStart(int accessId) {

	}

	@Override
	public void onSuccess(JSONObject response, int accessId) {
		switch (accessId) {
		case 8256:
			try {
				// The slist array is parsed only when snum equals 2. With snum 1, the view gets
				// details but SetWeikeList is never called.
				if (response.getJSONObject("list").getInt("snum") == 2) {
					List<WeikeVedioBean> list = (List<WeikeVedioBean>) new Gson()
							.fromJson(
									response.getJSONObject("list")
											.getJSONArray("slist").toString(),
									new TypeToken<List<WeikeVedioBean>>() {
									}.getType());
					lister.getVeidData(list);
				}
				// Runs after the list step, so when both are present the view receives
				// SetWeikeList before SetWeikeInfo. An exception in the list parse also skips this
				// step.
				WeikeInfoBean infoBean = new Gson().fromJson(response
						.getJSONObject("list").toString(), WeikeInfoBean.class);
				lister.getInfoData(infoBean);
			} catch (Exception e) {
				Log.e("FFF", e.getMessage().toString());
			}
			break;
		case 8258:
			try {
				// Reads the top-level integer "num", not a field under "list". A missing key is
				// caught and nothing is forwarded.
				lister.getZanOrCai(response.getInt("num"));
			} catch (Exception e) {

			}
			break;
		case 8260:
			try {
				// Same detail parsing as case 8256, without the slist step.
				WeikeInfoBean infoBean = new Gson().fromJson(response
						.getJSONObject("list").toString(), WeikeInfoBean.class);
				lister.getInfoData(infoBean);
			} catch (Exception e) {
				Log.e("FFF", e.getMessage().toString());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(HttpException e, String msg, int accessId) {

	}

	@Override
	public void zanorcai(String id, String kid, boolean zan) {
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		// The "uid" field takes the id argument; WeikeInfoParent passes the signed-in user's id
		// here.
		params.addBodyParameter("uid", id);
		params.addBodyParameter("kid", kid);
		android.util.Log.e("zgscwjm", "zan:" + zan);
		// zan true sends cai=1, and zan false sends cai=2.
		if (zan) {
			params.addBodyParameter("cai", "1");
		} else {
			params.addBodyParameter("cai", "2");
		}
		// 8258 routes the reply to the "num" case in onSuccess.
		client.send("http://203.0.113.1/Zsmanage/zmanage/act/zszan", params, true, 8258);
	}

	@Override
	public void getBuyData(String id) {
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", id);
		params.addBodyParameter("uid", UserPreferences.uid);
		// 8260 routes the reply to the detail-only case in onSuccess.
		client.send("http://203.0.113.1/Zsmanage/zmanage/act/zsmyships", params, true, 8260);
	}
}
