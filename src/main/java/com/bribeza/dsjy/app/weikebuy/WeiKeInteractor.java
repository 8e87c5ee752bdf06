/*
 * Posts a purchase form over HTTP and turns the reply into a result code for the presenter. A JSON
 * reply passes its "num" field on. A network failure reports "1", which the buy screen shows as a
 * failed payment.
 */
package com.bribeza.dsjy.app.weikebuy;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import org.json.JSONObject;

public class WeiKeInteractor implements WeiKeInter, HttpClient.HttpCallBack {

	private WeiKelisten weiKelisten;

	public WeiKeInteractor(WeiKelisten weiKelisten) {
		this.weiKelisten = weiKelisten;
	}

	@Override
	public void sendbuydata(String uid, String couserkid, String moneynumber,
			String mcla) {

		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		// The uid form field is filled from UserPreferences.uid.
		params.addBodyParameter("uid", UserPreferences.uid);
		params.addBodyParameter("kid", couserkid);
		params.addBodyParameter("money", moneynumber);
		params.addBodyParameter("mcla", mcla);
		String url = "http://203.0.113.1/Zsmanage/zmanage/act/zseditpost";

		httpClient.send(url, params, true, 8259);

	}

	@Override
	public void onSuccess(JSONObject json, int accessId) {

		try {

			// If the reply has no "num", the exception is swallowed and no result reaches the
			// screen.
			weiKelisten.onSuccessGetResult(json.getString("num"));
		} catch (Exception e) {

		}

	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {

		weiKelisten.onSuccessGetResult("1");
	}

	@Override
	public void onStart(int accessId) {

	}
}
