/*
 * Fetches the current user's coupons over HTTP and turns the reply into CouponIndexBean objects.
 * getData posts the stored uid through HttpClient with this object as the callback. onSuccess or
 * onFailure then reports to the listener, which is the presenter.
 */
package com.bribeza.dsjy.app.pcenter_coupon_index;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*家长优惠券Model层*/
public class CouponIndexInteractorImpl implements CouponIndexInteractor,HttpClient.HttpCallBack {
		
	private CouponIndexAccessFinishedListener listener;
	
	public CouponIndexInteractorImpl(CouponIndexAccessFinishedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(JSONObject json_data, int access_id) {
		// A reply with any other access id is dropped without calling the listener.
		switch (access_id) {
		// 优惠券列表请求的访问id
		case BASEString.NET_BASE:
			List<CouponIndexBean> list = null;
			try {
				// The list is parsed only when num equals 2. Any other value still calls onSuccess
				// with null, which the view ignores. A missing num or list key throws
				// JSONException and becomes the parse-failure message.
				if (json_data.getInt("num") == 2) {
					Gson gson = new Gson();
					Type type = new TypeToken<List<CouponIndexBean>>() {}
					.getType();
					list =gson.fromJson(json_data.getJSONArray("list").toString(),type);
				}
				listener.onSuccess(list);
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onFailed("数据解析失败");
			}
			break;
		}
	}
	@Override
	public void onFailure(HttpException e, String msg, int access_id) {
		// The library's own message is ignored, so every network error shows the same text.
		listener.onFailed("网络访问失败");
	}
	
	@Override
	public void onStart(int access_id) {
	}
	@Override
	public void getData() {
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", UserPreferences.uid);
		client.send("http://203.0.113.10/Umanage/umanage/act/umtyhq", params, true);
	}
}
