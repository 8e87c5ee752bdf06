/*
 * Sends the collection requests to the server and turns the JSON replies into listener calls. Both
 * requests use this object as their HTTP callback, and onSuccess and onFailure tell them apart by
 * accessId: NET_COLLECTIONTEACHERDEL for the removal and NET_BASE for the list. Parsed lists go to
 * onSuccess and the removal's num goes to getResult. Every other outcome goes to onFailed with one
 * of the BASEString messages.
 */
package com.bribeza.dsjy.app.my_collection;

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

/**
 * 交互层
 */
public class MyCollectionInteractorImpl implements MyCollectionInteractor, HttpClient.HttpCallBack{

    private MyCollectionOnGetBeanDataListener listener;

    public MyCollectionInteractorImpl(MyCollectionOnGetBeanDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, int accessId) {
        switch (accessId){
            // NET_COLLECTIONTEACHERDEL is the id given to the removal request. The server's num goes to
            // the view unchanged, and a reply that cannot be parsed counts as 1.
            case BASEString.NET_COLLECTIONTEACHERDEL:
                try {
                    int num = response.getInt("num");
                    listener.getResult(num);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.getResult(1);
                }
                break;
            case BASEString.NET_BASE:
                try {
                    // num 2 means a list follows, which Gson parses into MyCollectionBean items;
                    // any other num reports RES_NO_DATA. A missing or malformed field reports
                    // RES_LOAD_FAILD instead.
                    if (response.getInt("num") == 2) {
                        Gson gson = new Gson();
                        List<MyCollectionBean> list = gson.fromJson(response.getJSONArray("list").toString(), new TypeToken<List<MyCollectionBean>>(){}.getType());
                        listener.onSuccess(list);
                    }else {
                        listener.onFailed(BASEString.RES_NO_DATA);
                    }
                } catch (JSONException e) {
                    listener.onFailed(BASEString.RES_LOAD_FAILD);
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Both requests report the same network message; failures with any other accessId are
        // dropped.
        switch (accessId) {
            case BASEString.NET_COLLECTIONTEACHERDEL:
                listener.onFailed(BASEString.RES_NET_FAILD);
                break;
            case BASEString.NET_BASE:
                listener.onFailed(BASEString.RES_NET_FAILD);
                break;
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 获取我的收藏列表信息
     */
    @Override
    public void getData() {
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", UserPreferences.uid);
        //发送数据
        httpClient.send("http://203.0.113.10/Umanage/umanage/act/umsclist",params,true);
    }

    /**
     * 取消收藏
     * @param tid
     */
    @Override
    public void removeTeacherFromView(int tid) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", UserPreferences.uid);
        // The removal carries both the user's uid and the teacher's tid. It is tagged with
        // NET_COLLECTIONTEACHERDEL so its reply reaches the first branch of onSuccess.
        params.addBodyParameter("tid",String.valueOf(tid));
        //发送要取消收藏的老师tid
        httpClient.send("http://203.0.113.10/Umanage/umanage/act/umscteacherdel",params,true,BASEString.NET_COLLECTIONTEACHERDEL);
    }
}
