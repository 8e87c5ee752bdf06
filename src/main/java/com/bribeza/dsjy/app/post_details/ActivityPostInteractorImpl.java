/*
 * Posts did, uid and cids to the server through HttpClient and turns the reply into an
 * ActivityPostBean. A keyz of 2 means success, and Gson parses the whole JSON object; any other
 * keyz calls onFailed. The start of a request and a network failure both report a null bean to the
 * listener.
 */
package com.bribeza.dsjy.app.post_details;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 底层数据交换实现类
 */
public class ActivityPostInteractorImpl implements HttpClient.HttpCallBack,ActivityPostInteractor{
    private OnGetBeanListener listener;

    public ActivityPostInteractorImpl(OnGetBeanListener listener) {
        this.listener = listener;
    }

    @Override
    public void getPostDetailsBean(int did,int uid,int cids) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams requestParams=new RequestParams();
        // Ids are sent as decimal strings; a did of 15 becomes "15".
        requestParams.addBodyParameter("did",String.valueOf(did));
        requestParams.addBodyParameter("uid",String.valueOf(uid));
        requestParams.addBodyParameter("cids",String.valueOf(cids));
        httpClient.send("http://203.0.113.10/Zmanage/zmanage/act/zmjlistsinger",requestParams,false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        switch (accessId){
            case BASEString.NET_BASE:
                try {
                    // A missing or non-numeric keyz throws JSONException, which is printed, and
                    // the listener then gets no call.
                    if(jsonObject.getInt("keyz")==2){
                        // Gson reads the object through its string form and maps its keys onto
                        // ActivityPostBean fields.
                        ActivityPostBean activityPostBean = new Gson().fromJson(jsonObject.toString(), ActivityPostBean.class);
                        listener.onSuccess(activityPostBean);
                    }else {
                        listener.onFailed();
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        listener.onSuccess(null);
    }

    @Override
    public void onStart(int accessId) {
        listener.onSuccess(null);
    }
}
