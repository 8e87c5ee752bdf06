/*
 * Fetches wallet data over HTTP and hands the parsed result to a WalletGetFinishedListener.
 * getWalletData posts the user id from UserPreferences through HttpClient, with this object as the
 * callback. The HttpCallBack methods below receive the outcome. onSuccess reads the three figures
 * as strings. When the response flags a bill list, it also converts klist into BillListBean
 * objects with Gson before calling listener.onSuccess.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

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

public class WalletInteractorImpl implements WalletInteractor,
		HttpClient.HttpCallBack {
	private static final String Tag = "WalletInteractorImpl";

	private WalletGetFinishedListener listener;

	public WalletInteractorImpl(WalletGetFinishedListener listener) {
		this.listener = listener;
	}

    @Override
    public void onSuccess(JSONObject json, int accessId) {
        // Only responses tagged BASEString.NET_BASE are parsed; for any other accessId the
        // listener hears nothing.
        switch (accessId) {
            case BASEString.NET_BASE:

                String ymoney, zong, zcount;
                List<BillListBean> list = null;
                try {
                    ymoney = json.getString("ymoney");
                    zong = json.getString("zong");
                    zcount = json.getString("zcount");

                    // The list is parsed only when num equals 2; for any other value it stays
                    // null, and the view keeps its old rows.
                    if (json.getInt("num") == 2) {
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime, which Gson needs to build BillListBean objects.
                        list = new Gson().fromJson(json.getJSONArray("klist")
                                .toString(),
                                new TypeToken<List<BillListBean>>() {
                                }.getType());
                        Log.d(Tag, "list size:" + list.size());
                    }

                    listener.onSuccess(ymoney, zong, zcount, list);
                } catch (JSONException e) {
                    // A missing field or a wrong type ends here, so the listener receives neither
                    // onSuccess nor onFailed.
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        listener.onFailed();
    }

    @Override
    public void onStart(int accessId) {
        listener.onFailed();
    }

    @Override
    public void getWalletData() {
        // A new HttpClient is created for each request, with this object as its callback.
        HttpClient client = new HttpClient(this);
        String url = "http://203.0.113.10/Umanage/umanage/act/umtmbao";
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("uid", UserPreferences.uid);
        client.send(url, rp, true);
    }

}
