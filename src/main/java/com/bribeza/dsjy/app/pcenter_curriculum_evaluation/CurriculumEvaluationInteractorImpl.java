/*
 * Posts the user id to the list endpoint through HttpClient, with this object as the callback.
 * onSuccess parses the JSON reply into the two bean lists with Gson and hands them to the
 * listener. A network failure, a parse failure and the start of the request each report through
 * onFailed, each with its own message.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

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

public class CurriculumEvaluationInteractorImpl implements CurriculumEvaluationInteractor, HttpClient.HttpCallBack {
    private final String Tag = "CurriculumEvaluationInteractorImpl";
    private CurriculumEvaluationAccessFinishedListener listener;

    public CurriculumEvaluationInteractorImpl(CurriculumEvaluationAccessFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        // Only replies tagged BASEString.NET_BASE are handled; for any other accessId the listener
        // hears nothing.
        switch (accessId) {
            case BASEString.NET_BASE:
                int wnum;
                int ynum;
                List<CurriculumEvaluateBean> curriculumEvaluateList = null;
                List<CurriculumevaluatedBean> curriculumEvaluatedList = null;
                try {
                   wnum= jsonObject.getInt("wnum");
                    // wlist is parsed only when wnum equals 2; any other value leaves the list
                    // null, and the view then hides that section.
                    if (wnum == 2) {
                        Gson gson = new Gson();
                        String wlist=jsonObject.getJSONArray("wlist").toString();
                        curriculumEvaluateList =gson.fromJson(wlist, new TypeToken<List<CurriculumEvaluateBean>>() {
                                }.getType());
                        Log.d(Tag, "curriculumEvaluateList size:" + curriculumEvaluateList.size());
                    }
                    // A missing ynum or list key throws JSONException, which the catch turns into
                    // the "数据解析失败" message instead of a success.
                    ynum= jsonObject.getInt("ynum");
                    if (ynum== 2) {
                        Gson gson = new Gson();
                        String ylist = jsonObject.getJSONArray("ylist").toString();
                        curriculumEvaluatedList =gson.fromJson(ylist, new TypeToken<List<CurriculumevaluatedBean>>() {
                                }.getType());
                        Log.d(Tag, "curriculumEvaluatedList size:" + curriculumEvaluatedList.size());
                    }
                    listener.onSuccess(curriculumEvaluateList, curriculumEvaluatedList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailed("数据解析失败");
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        listener.onFailed("网络请求失败");
    }

    @Override
    public void onStart(int accessId) {
        // Sends a single space as the message; the view shows it as a toast and leaves the lists
        // unchanged.
        listener.onFailed(" ");
    }

    @Override
    public void getData() {
        HttpClient httpClient = new HttpClient(this);
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("uid", UserPreferences.uid);
        httpClient.send("http://203.0.113.10/Umanage/umanage/act/umtdplist", requestParams, true);
    }

}
