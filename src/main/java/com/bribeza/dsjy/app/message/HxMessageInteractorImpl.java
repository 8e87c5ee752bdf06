/*
 * Sends chat-related requests through HttpClient with itself as callback, tagging each with an
 * access id from BASEString. onSuccess and onFailure switch on that id to route results to the
 * OnInterLister given at construction. Contact-image results pass through as raw JSON, while
 * chat-list results are parsed into beans.
 */
package com.bribeza.dsjy.app.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HxMessageInteractorImpl implements HxMessageInteractor,HttpClient.HttpCallBack{
	public static final String Tag="HxMessageInteractorImpl";
	private OnInterLister interLister;
	
	public HxMessageInteractorImpl(OnInterLister interLister) {
		this.interLister=interLister;
	}

	@Override
	public void getHxMessage(String userNames) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams reqParams = new RequestParams();
		// bid is fixed to "1" here, and duid carries the user names passed in.
		reqParams.addBodyParameter("bid", "1");
		reqParams.addBodyParameter("duid", userNames);
		Log.e(Tag,"jjjheadimg:"+userNames);
		httpClient.send("http://203.0.113.10/Common/coms/act/hxinlist", reqParams,false,BASEString.NET_HX_LIST);
	}

	@Override
	public void onStart(int accessId) {
		
	}

	@Override
	public void onFailure(HttpException error, String errormsg, int accessId) {
		switch (accessId) {
		case BASEString.NET_HX_LIST:
			interLister.getInterImgHeadOnFailed();
			break;
		case BASEString.NET_GETCAHTLIST:
			// A failed chat-list request still reports, with an empty list, so the listener gets
			// an answer either way.
			interLister.getInterChatList(new ArrayList<HxChatItemBean>());
			break;
		}
	}

	@Override
	public void onSuccess(JSONObject object, int accessId) {
		switch (accessId) {
		case BASEString.NET_HX_LIST:
			interLister.getInterImgHeadOnSuccess(object);
			break;
		case BASEString.NET_GETCAHTLIST:
			try {
				// Only the "list" field is parsed; on a missing field or bad JSON the exception is
				// printed and the listener is not called.
				List<HxChatItemBean> list=new Gson().fromJson(object.getString("list"),new TypeToken<List<HxChatItemBean>>(){}.getType());
				interLister.getInterChatList(list);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
		
	}

	@Override
	public void addChatList(String muid, String other, String bid) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams reqParams = new RequestParams();
		reqParams.addBodyParameter("muid", muid);
		reqParams.addBodyParameter("other", other);
		reqParams.addBodyParameter("bid", bid);
		// Results tagged NET_ADDCAHTLIST match no case in either callback, so they are ignored.
		httpClient.send("http://203.0.113.10/Common/coms/act/chatadd", reqParams,false,BASEString.NET_ADDCAHTLIST);
	}
	
	@Override
	public void getChatList(String muid, String cla, String page) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams reqParams = new RequestParams();
		reqParams.addBodyParameter("muid", muid);
		reqParams.addBodyParameter("cla", cla);
		reqParams.addBodyParameter("page", page);
		httpClient.send("http://203.0.113.10/Common/coms/act/chatlist", reqParams,false,BASEString.NET_GETCAHTLIST);
	}
}
