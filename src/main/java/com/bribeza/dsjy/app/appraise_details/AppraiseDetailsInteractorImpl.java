/*
 * Sends the course id as a body parameter and turns the JSON reply into review beans for the
 * listener. HttpClient calls back into this object's onStart, onSuccess and onFailure.
 */
package com.bribeza.dsjy.app.appraise_details;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppraiseDetailsInteractorImpl implements HttpClient.HttpCallBack, AppraiseDetailsInteractor {

    private OnGetAppraiseDetailsDataListener listener;

    public AppraiseDetailsInteractorImpl(OnGetAppraiseDetailsDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        switch (accessId){
            // Only access id NET_BASE is handled; other ids are ignored.
            case BASEString.NET_BASE:
                try {
                    int keyz = jsonObject.getInt("keyz");
                    // A keyz of 2 means the plists array is parsed into beans; any other value
                    // goes to onFailed.
                    if(keyz==2){
                        List<AppraiseDetailsPlistBean> list = new Gson().fromJson(jsonObject.getJSONArray("plists").toString(),new TypeToken<List<AppraiseDetailsPlistBean>>(){}.getType());
                        listener.onSucess(list);
                    }else{
                        listener.onFailed();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, and the listener gets no callback.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int access_id) {
        // A failure reports a null list through onSucess rather than onFailed, and the view
        // ignores that list.
        listener.onSucess(null);
    }

    @Override
    public void onStart(int access_id) {
        // Starting the request also delivers a null list, before any real data arrives.
        listener.onSucess(null);
    }


    @Override
    public void getBeanData(int kid) {
        // kid：课程id
        HttpClient client = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("kid",String.valueOf(kid));
        // The third argument false is the same flag that AreaInteractorImpl sets to true when a
        // uid parameter is present.
        client.send("http://203.0.113.1/Zmanage/zmanage/act/zmjsingers",params,false);
    }
}
