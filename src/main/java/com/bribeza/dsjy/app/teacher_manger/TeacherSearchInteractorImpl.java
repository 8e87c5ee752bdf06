/*
 * Sends the teacher search request and turns its JSON reply into a list of TeacherListBean for the
 * listener. getSearchData posts the non-null entries of the request map as body parameters to a
 * fixed address, and the reply arrives through this object's HttpCallBack methods. Results go
 * through the listener's onSuccess rather than onSuccessSearch, and every error ends in onFailed
 * with a user message.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教师的数据请求接口的实现
 */
public class TeacherSearchInteractorImpl implements TeacherInteractor, HttpClient.HttpCallBack {
    private OnGetListFinishedListener listener;
    private String Tag ="TeacherSearchInteractorImpl";
    public TeacherSearchInteractorImpl(OnGetListFinishedListener listener) {
        this.listener=listener;
    }

    @Override
    public void onSuccess(JSONObject responseInfo, int accessTypeId) {
        // Only access type NET_BASE is handled; other ids are ignored.
        switch (accessTypeId) {
            case BASEString.NET_BASE:
                try {
                    // num 2 marks a reply with data; any other value reports "没有数据". A missing num
                    // or list field, or a list that is not an array, throws JSONException and
                    // reports a load failure instead.
                    if (responseInfo.getInt("num")== 2) {
                        // A list that reads as the text "null" is passed on as a null list instead
                        // of being parsed, because getJSONArray would throw on it.
                        if ("null".equals(responseInfo.getString("list"))) {
                            listener.onSuccess(null);
                            break;
                        }
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds TeacherListBean items rather than plain maps.
                        Type type = new TypeToken<List<TeacherListBean>>() {
                        }.getType();
                        List<TeacherListBean> list = new Gson().fromJson(responseInfo.getJSONArray("list").toString(), type);
                        Log.d(Tag, "list size:" + list.size());
                        listener.onSuccess(list);
                        break;
                    }else {
                        listener.onFailed("没有数据");
                    }
                } catch (JSONException e) {
                    listener.onFailed("加载数据失败");
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void onFailure(HttpException error, String msg, int accessTypeId) {
            listener.onFailed("您的网络有问题~~~~(>_<)~~~~ ");
    }

    @Override
    public void onStart(int accessId) {
        // The listener gets a null list as soon as the request starts, before any reply; in the
        // presenter that hides the dialog and calls setItems with null.
        listener.onSuccess(null);
    }


    @Override
    public void getTeacherSearchData(HashMap<String, String> requestdata) {

    }

    @Override
    public void getCityAreaList(HashMap<String, String> range, int key) {

    }

    @Override
    public void getSubjectGradeList(HashMap<String, String> range) {

    }

    @Override
    public void getAreaCampusList(HashMap<String, String> range) {

    }

    @Override
    public void getSearchData(HashMap<String, String> requestdata) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams requestParams = new RequestParams();
        Iterator<Map.Entry<String, String>> iter = requestdata.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entryRe = iter.next();
            String keyRe = entryRe.getKey();
            String value = entryRe.getValue();
            // Null values are dropped, e.g. {key=a, page=null} sends only key=a; the order of
            // parameters follows HashMap iteration.
            if (value != null) {
                requestParams.addBodyParameter(keyRe, value);
            }
        }
        httpClient.send("http://203.0.113.10/Zmanage/zmanage/act/zmlist", requestParams, false);
    }
}
