/*
 * Each request method copies the non-null entries of its map into body parameters and sends them
 * through a new HttpClient that calls back into this object. Every reply, whichever of the four
 * requests made it, arrives at the single onSuccess. That method checks num, maps list to
 * TeacherCityBean objects with Gson and reports them together with cityAreaId. getCityAreaList
 * stores its id before sending, so the listener gets back the id from the most recent such call.
 * Network errors and JSON errors both end in onFailed.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only responses with access id NET_BASE are parsed, as city-area lists; any other id is ignored.
 */
public class TeacherCityAreaInteractorImpl implements TeacherInteractor, HttpClient.HttpCallBack {

    /**
     * Receives every outcome; onSuccess and onFailure call it with no null check.
     */
    private OnGetListFinishedListener listener;

    public TeacherCityAreaInteractorImpl(OnGetListFinishedListener listener) {
        this.listener = listener;
    }

    private static final String Tag = "TeacherCityAreaInteractorImpl";

    @Override
    public void onSuccess(JSONObject obj, int accessId) {
        switch (accessId) {
            case BASEString.NET_BASE:
                try {
                    // num equal to 2 means success; any other value, for example 1, is reported as
                    // 加载失败.
                    if (obj.getInt("num") == 2) {
                        Gson gson = new Gson();
                        // getJSONArray throws JSONException when list is missing or not an array,
                        // and the catch below turns that into onFailed.
                        List<TeacherCityBean> teacherlist = gson.fromJson(
                                obj.getJSONArray("list").toString(),
                                new TypeToken<List<TeacherCityBean>>() {
                                }.getType());
                        Log.d(Tag, "list size:" + teacherlist.size());
                        // cityAreaId holds whatever getCityAreaList last stored.
                        listener.onSuccessCityArea(teacherlist, cityAreaId);
                    } else {
                        listener.onFailed("加载失败");
                    }
                } catch (JSONException e) {
                    listener.onFailed("加载失败");
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Every transport failure gives the same fixed message; error and msg are not passed on.
        listener.onFailed("您的网络有问题~~~~(>_<)~~~~ ");
    }

    @Override
    public void onStart(int accessId) {
    }

    @Override
    public void getTeacherSearchData(HashMap<String, String> requestdata) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        // Entries with a null value are skipped, so that key is not sent at all.
        Iterator<Map.Entry<String, String>> it = requestdata.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (value != null) {
                params.addBodyParameter(key, value);
            }
        }

        httpClient.send("http://203.0.113.1/Zmanage/zmanage/act/zmlistpage",
                params, false);
    }

    // id handed back with the loaded city area list
    private int cityAreaId;

    @Override
    public void getCityAreaList(HashMap<String, String> requestdata, int id) {
        // Stored before sending so that onSuccess can hand it back. A second call made before the
        // first reply arrives overwrites it.
        cityAreaId = id;
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        Iterator<Map.Entry<String, String>> it = requestdata.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (value != null) {
                params.addBodyParameter(key, value);
            }
        }

        httpClient.send("http://203.0.113.1/Common/coms/act/region",
                params, false);
    }

    @Override
    public void getSearchData(HashMap<String, String> requestdata) {

    }

    @Override
    public void getSubjectGradeList(HashMap<String, String> requestdata) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        Iterator<Map.Entry<String, String>> it = requestdata.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (value != null) {
                params.addBodyParameter(key, value);
            }
        }

        httpClient.send("http://203.0.113.1/Xmanage/xmanage/act/xmnj",
                params, false);
    }

    @Override
    public void getAreaCampusList(HashMap<String, String> requestdata) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        Iterator<Map.Entry<String, String>> it = requestdata.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (value != null) {
                params.addBodyParameter(key, value);
            }
        }

        httpClient.send("http://203.0.113.1/Common/coms/act/school",
                params, false);
    }
}
