/*
 * Fetches the current user's selectable entries from the server and hands the parsed list to a
 * ChooseYhqOnGetDataListener. getData sends the uid from UserPreferences through HttpClient with
 * this object as the callback. onSuccess then turns a reply whose num is 2 into a
 * List<ChooseYhqBean>.
 */
package com.bribeza.dsjy.app.chooseyhq;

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

public class ChooseInteractorImpl implements HttpClient.HttpCallBack, ChooseInteractor {
    private ChooseYhqOnGetDataListener listener;

    public ChooseInteractorImpl(ChooseYhqOnGetDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void getData() {
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", UserPreferences.uid);
        String url="http://203.0.113.10/Zmanage/zmanage/act/zmcyhq";
        httpClient.send(url,params, true);
    }

    @Override
    public void onSuccess(JSONObject response, int access_id) {
        switch (access_id) {
            case BASEString.NET_BASE:
                try {
                    // Any num other than 2 counts as a rejection and reaches the listener as
                    // onFailed.
                    if (response.getInt("num") == 2) {
                        Gson gson = new Gson();
                        // The TypeToken subclass keeps the List element type that erasure would
                        // drop, so Gson builds ChooseYhqBean objects rather than maps.
                        List<ChooseYhqBean> list = gson.fromJson(response.getJSONArray("ylist").toString(), new TypeToken<List<ChooseYhqBean>>() {
                        }.getType());
                        listener.onSuccess(list);
                    } else {
                        listener.onFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onStart(int access_id) {

    }

    /**
     * Transport failures also end here without a call to the listener.
     */
    @Override
    public void onFailure(HttpException e, String strMsg, int access_id) {

    }
}
