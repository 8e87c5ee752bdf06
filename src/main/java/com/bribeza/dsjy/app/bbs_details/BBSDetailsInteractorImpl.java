/*
 * Requests one page of a post's details and replies from the forum server. Gson turns the JSON
 * response into the header bean and an optional reply list. The result goes to the OnInterLister
 * supplied at construction: onSuccess dispatches on the access id and also forwards the "shou"
 * status for the like and reply ids to the same listener.
 */
package com.bribeza.dsjy.app.bbs_details;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import java.util.List;

import org.json.JSONObject;

public class BBSDetailsInteractorImpl implements BBSDetailsInteractor, HttpClient.HttpCallBack {
    private OnInterLister lister;
    public BBSDetailsInteractorImpl(OnInterLister lister) {
        this.lister = lister;
    }
    public static final String Tag = "BBSDetailsInteractorImpl";

    @Override
    public void getBBSData(String id, String page) {
        HttpClient http = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("page", page);
        // uid is read from the static UserPreferences at the moment of the call, together with
        // fixed cids and xmdid values of "1".
        params.addBodyParameter("uid", UserPreferences.uid);
        params.addBodyParameter("cids", "1");
        params.addBodyParameter("xmdid", "1");
        http.send("http://203.0.113.10/Forum/xmanage/act/forumdet",
                params, false, BASEString.NET_BBS_DETAILS);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        try {
            switch (accessId) {
                case BASEString.NET_BBS_DETAILS:
                    // The whole response is mapped onto BBSDetailsBean, so the post fields sit at
                    // the top level of the JSON object.
                    BBSDetailsBean bbsDetailsBean = new Gson().fromJson(jsonObject.toString(), BBSDetailsBean.class);
                    List<ReBBSDetailsBean> list = null;
                    //含有回复内容
                    if(jsonObject.getInt("num")==2){
                        list = new Gson().fromJson(jsonObject.getString("huilist"),
                                new TypeToken<List<ReBBSDetailsBean>>() {
                                }.getType());
                    }
                    lister.getInterDataOnSuccess(bbsDetailsBean, list);
                    break;
                case BASEString.NET_BBS_ZAN:
                    lister.getIterZanOnSuccess(jsonObject.getInt("shou"));
                    break;
                case BASEString.NET_BBS_REPLAY:
                    lister.getInterReplay(jsonObject.getInt("shou"));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {

    }

    @Override
    public void onStart(int accessId) {

    }
}
