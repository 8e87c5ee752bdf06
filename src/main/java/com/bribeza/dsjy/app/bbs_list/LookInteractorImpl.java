/*
 * Sends forum-list, region, new-post and post-count requests through HttpClient and turns the JSON
 * replies into OnInterLister callbacks. Each request carries a constant id that comes back in
 * onSuccess, whose switch picks how to parse the body and which listener method to call. Each
 * request gets a new HttpClient with this object as its callback. A failed request, or a reply
 * missing a field it reads, produces no callback.
 */
package com.bribeza.dsjy.app.bbs_list;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LookInteractorImpl implements LookInteractor, HttpClient.HttpCallBack {
	private OnInterLister lister;
	private final static String TAG = "LookInteractorImpl";
	// request ids passed to HttpClient and returned in the callbacks
	private static final int USER_BBS_LIST = BASEString.NET_HOME_SCHOOL_INDEX;
	/**
	 * onSuccess switches on these four values, so they must be distinct compile-time constants.
	 */
	private static final int USER_CITY_LIST = BASEString.NET_CHOOSECITY;
	private static final int ADD_BBS = BASEString.NET_BBS_ADD;
	private static final int ADD_BBS_TZ = BASEString.NET_GETHTNUM;
	public LookInteractorImpl(OnInterLister lister) {
		this.lister = lister;
	}

	@Override
	public void onStart(int accessId) {

	}

	@Override
	public void onSuccess(JSONObject entity, int accessId) {
		try {
			switch (accessId) {
			case USER_BBS_LIST:
				// Only num 2 is handled. Within it, numlist 2 delivers posts and banners together;
				// any other numlist is reported as the end of the posts.
				if (entity.getInt("num") == 2) {
					if (entity.getInt("numlist") == 2) {
						Gson gson = new Gson();
						// Both arrays are parsed before any callback, so a reply lacking banlist
						// delivers no posts either.
						List<BBSItemBean> bbslist = gson.fromJson(entity
								.getJSONArray("list").toString(),
								new TypeToken<List<BBSItemBean>>() {
								}.getType());
						List<ImgItemBean> imglist = gson.fromJson(entity
								.getJSONArray("banlist").toString(),
								new TypeToken<List<ImgItemBean>>() {
								}.getType());
						lister.getInterBbsListOnSuccess(bbslist,imglist);
					} else {
						lister.getInterBbsIsOver();
					}
				}
				break;
			case USER_CITY_LIST:
				if (entity.getInt("num") == 2) {
					Gson gson = new Gson();
					List<CityItemBean> list = gson.fromJson(
							entity.getJSONArray("list").toString(),
							new TypeToken<List<CityItemBean>>() {
							}.getType());
					lister.getInterCityOnSuccess(list);
				}
				break;
			case ADD_BBS:
				// The raw num is passed on, and the listener decides what counts as success.
				lister.getInterBbsAdd(entity.getInt("num"));
				break;
			case ADD_BBS_TZ:
				// When tz is 2, the server's count and tz are passed on; otherwise (1, 1) is sent,
				// and LookActivity.upNumHT treats tz 1 as hiding the badge.
				if (entity.getInt("tz") == 2) {
					lister.upNumHT(entity.getInt("count"),
							entity.getInt("tz"));
				} else {
					lister.upNumHT(1, 1);
				}

				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException e, String error, int accessId) {

	}

	@Override
	public void getBBSData(int page, String rid) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		// cids is always 1, and uid is read from UserPreferences when the request is built.
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("rid", rid);
		Log.e(TAG,rid);
		params.addBodyParameter("uid", UserPreferences.uid);
		params.addBodyParameter("cids", "1");
		httpClient.send("http://203.0.113.10/Forum/xmanage/act/forumlist", params, false,
				USER_BBS_LIST);
	}
	@Override
	public void getCityData(int type,int riid) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("class", String.valueOf(type));
		// riid is sent only when type is not 1.
		if (type != 1) {
			params.addBodyParameter("riid", String.valueOf(riid));
		}
		httpClient.send("http://203.0.113.10/Common/coms/act/region", params, false,
				USER_CITY_LIST);

	}

	@Override
	public void addBBSData(String uid, String rid,String cid,String image, String content) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		Log.e(TAG,uid);
		params.addBodyParameter("uid", uid);
		params.addBodyParameter("cid", cid);
		params.addBodyParameter("rid", rid);
		params.addBodyParameter("image", image);
		params.addBodyParameter("content", content);
		httpClient.send("http://203.0.113.10/Forum/xmanage/act/forumpost", params, false,
				ADD_BBS);
	}

	@Override
	public void getHTNum(int uid) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", String.valueOf(uid));
		// uclass is always sent as 1.
		params.addBodyParameter("uclass", "1");
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umtiezi", params, false,
				ADD_BBS_TZ);
	}
}
