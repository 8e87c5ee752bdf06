/*
 * Sends a request with tid as a body parameter and turns the JSON reply into a
 * PatriarchAppDataBean for the listener. HttpClient reports back through the three callbacks
 * below. Each of them ends in a listener call, except when a reply has no integer keyz.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

import android.util.Log;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PatriarchAppraiseInteractorImpl implements
		PatriarchAppraiseInteractor, HttpClient.HttpCallBack {
	private OnGetDataListener listener;

	public PatriarchAppraiseInteractorImpl(OnGetDataListener onGetDataListener) {
		this.listener = onGetDataListener;
	}

	@Override
	public void getPatriarchApplist(int tid) {
		HttpClient client = new HttpClient(this);
		String url = "http://203.0.113.10/Zmanage/zmanage/act/zmjsinger";
		RequestParams params = new RequestParams();
		params.addBodyParameter("tid", String.valueOf(tid));
		client.send(url, params, false);
	}

	@Override
	public void onSuccess(JSONObject message, int accessId) {
		switch (accessId) {
		case BASEString.NET_BASE:
			try {
				// Only keyz 2 counts as success, and in that case Gson maps the whole reply onto
				// PatriarchAppDataBean. Any other keyz calls onFailed. A missing or non-integer
				// keyz throws JSONException, which is printed and leads to no listener call.
				if (message.getInt("keyz") == 2) {
					PatriarchAppDataBean patriarchAppDataBean = new Gson().fromJson(message.toString(), PatriarchAppDataBean.class);
					listener.onSucess(patriarchAppDataBean);
				} else {
					listener.onFailed();
					Log.e("interactorimpl failed",message.toString());
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		// Failure and start both pass null as the success data; the view's setItems ignores null,
		// so the screen stays as it was.
		listener.onSucess(null);
	}

	@Override
	public void onStart(int accessId) {
		listener.onSucess(null);
	}

}
