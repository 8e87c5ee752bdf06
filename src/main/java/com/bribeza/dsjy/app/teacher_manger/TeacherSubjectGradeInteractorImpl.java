/*
 * Sends list requests to four endpoints and parses every reply the same way, as a list of
 * TeacherCourseBean handed to onSuccessSubjectGrade. Each request method copies the non-null map
 * entries into body parameters and sends them with a new HttpClient that calls back into this
 * object. All four therefore share one response path, and the listener is the only state they
 * share. The presenter uses this class only for the subject and grade list.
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
public class TeacherSubjectGradeInteractorImpl implements TeacherInteractor, HttpClient.HttpCallBack {
    private OnGetListFinishedListener listener;
    private static final String Tag="TeacherSubjectGradeInteractorImpl";

    public TeacherSubjectGradeInteractorImpl(OnGetListFinishedListener listener) {
        this.listener=listener;
    }

    @Override
    public void onSuccess(JSONObject responseInfo, int accessTypeId) {
        // Access type ids other than NET_BASE fall through and are ignored.
        switch (accessTypeId) {
            case BASEString.NET_BASE:
                try {
                    // num 2 marks a reply with data; any other value reports a load failure.
                    // Unlike the search reply, a list that is JSON null or not an array throws
                    // JSONException here and is reported as a failure too.
                    if(responseInfo.getInt("num")==2){
                        Type type = new TypeToken<List<TeacherCourseBean>>() {
                        }.getType();
                        // The TypeToken keeps the element type, so Gson builds TeacherCourseBean
                        // items; the presenter then chooses subject or grade from the first item.
                        List<TeacherCourseBean> list = new Gson().fromJson(responseInfo.getJSONArray("list").toString(), type);
                        Log.d(Tag,"list size:"+list.size());
                        listener.onSuccessSubjectGrade(list);
                        break;
                    }else{
                        listener.onFailed("加载失败");
                    }
                } catch (JSONException e) {
                    listener.onFailed("加载失败");
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessTypeId) {
        listener.onFailed("您的网络有问题 ~~~~(>_<)~~~~ ");
    }

    @Override
    public void onStart(int accessId) {
        // Each start notice passes null to the listener's onSuccess; in the presenter that hides
        // the dialog and calls setItems with null, even for subject and grade requests.
        listener.onSuccess(null);
    }

    @Override
    public void getTeacherSearchData(HashMap<String, String> requestdata) {
        // Whichever endpoint answers, the reply is parsed as TeacherCourseBean in onSuccess and
        // delivered through onSuccessSubjectGrade.
        HttpClient httpClient = new HttpClient(this);
        RequestParams requestParams = new RequestParams();
        Iterator<Map.Entry<String, String>> iter = requestdata.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entryRe = iter.next();
            String keyRe = entryRe.getKey();
            String value = entryRe.getValue();
            // Null values are skipped, e.g. {page=1, city=null} sends only page=1.
            if (value != null) {
                requestParams.addBodyParameter(keyRe, value);
            }
        }
        httpClient.send("http://203.0.113.10/Zmanage/zmanage/act/zmlistpage", requestParams, false);
    }

    @Override
    public void getCityAreaList(HashMap<String, String> range, int key) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams requestParams = new RequestParams();
        Iterator<Map.Entry<String, String>> iter = range.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entryRe = iter.next();
            String keyRe = entryRe.getKey();
            String value = entryRe.getValue();
            if (value != null) {
                requestParams.addBodyParameter(keyRe, value);
            }
        }
        // The region reply also comes back through onSuccessSubjectGrade, not onSuccessCityArea,
        // so no city or area key reaches the presenter.
        httpClient.send("http://203.0.113.10/Common/coms/act/region", requestParams, false);
    }

    @Override
    public void getSubjectGradeList(HashMap<String, String> range) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams requestParams = new RequestParams();
        Iterator<Map.Entry<String, String>> iter = range.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entryRe = iter.next();
            String keyRe = entryRe.getKey();
            String value = entryRe.getValue();
            if (value != null) {
                requestParams.addBodyParameter(keyRe, value);
            }
        }
        httpClient.send("http://203.0.113.10/Xmanage/xmanage/act/xmnj", requestParams, false);
    }

    @Override
    public void getAreaCampusList(HashMap<String, String> range) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams requestParams = new RequestParams();
        Iterator<Map.Entry<String, String>> iter = range.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entryRe = iter.next();
            String keyRe = entryRe.getKey();
            String value = entryRe.getValue();
            if (value != null) {
                requestParams.addBodyParameter(keyRe, value);
            }
        }
        // The school reply also arrives through onSuccessSubjectGrade, not onSuccessCampus.
        httpClient.send("http://203.0.113.10/Common/coms/act/school", requestParams, false);
    }

    @Override
    public void getSearchData(HashMap<String, String> requestdata) {

    }
}
