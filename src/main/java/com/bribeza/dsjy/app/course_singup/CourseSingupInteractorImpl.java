/*
 * Sends the course screen's requests and turns their JSON replies into beans for the listener.
 * getData stores the URL in a field, copies the map into body parameters and sends them through
 * HttpClient with this object as the callback. onSuccess later reads that field to decide how to
 * parse the reply. Because every getData call overwrites the field, each reply is parsed according
 * to the URL of the most recent request.
 */
package com.bribeza.dsjy.app.course_singup;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjy.app.signup_success.SignUpBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseSingupInteractorImpl implements CourseSingupInteractor,HttpClient.HttpCallBack {
    private CourseSingupOnGetBeanDataListener listener;
    private String url;

    public CourseSingupInteractorImpl(CourseSingupOnGetBeanDataListener onGetCourseSingupDataListener) {
        listener = onGetCourseSingupDataListener;
    }

    @Override
    public void getData(HashMap<String,String>requestData,String url) {

        this.url=url;

        HttpClient client = new HttpClient(this);
        RequestParams params = new RequestParams();
        // Set only when the URL is not the course detail URL and a non-null uid entry is present;
        // the flag is then passed to HttpClient.send.
        boolean needUserId =false;
        Iterator<Map.Entry<String, String>> iter = requestData.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            // Entries with null values are left out of the request.
            if(val!=null) {
                params.addBodyParameter(key, val);
                if(!url.equals("http://203.0.113.1/Zmanage/zmanage/act/zmcedit")) {
                    if (key.equals("uid"))
                        needUserId = true;
                }
            }
        }
        client.send(url, params,needUserId);
    }

    @Override
    public void onSuccess(JSONObject result, int accessId) {
        // Replies with any other access id are ignored.
        switch (accessId) {
            case BASEString.NET_BASE:
            {
                try {
                    {
                        // A keyz of 2 is required before any parsing; any other value reports
                        // onFailed.
                        if (result.getInt("keyz") == 2) {
                            if (url.equals("http://203.0.113.1/Zmanage/zmanage/act/zmcedit")) {
                                CourseSingupBean courseSingupBean = new Gson().fromJson(result.toString(), CourseSingupBean.class);
                                listener.onSuccessGetCourseData(courseSingupBean);
                            }
                            if (url.equals("http://203.0.113.1/Zmanage/zmanage/act/zmcedits")) {
                                SingupBean singupBean = new Gson().fromJson(result.toString(), SingupBean.class);
                                listener.onSuccessGetSingupData(singupBean);
                            }
                            if (url.equals("http://203.0.113.10/Zmanage/zmanage/act/zmceditspost")) {
                                int num=result.getInt("num");
                                listener.onSuccessGetPayData(num);
                            }
                            if (url.equals("http://203.0.113.69/Zmanage/zmanage/act/zmcsuccess")) {
                                int num=result.getInt("num");
                                // Only a num of 2 carries a list; other values are only logged, so
                                // the listener receives no callback.
                                if (num==2) {
                                    JSONArray listString=result.getJSONArray("list");
                                    // TypeToken keeps the List element type, which Gson cannot
                                    // recover from a plain class literal because of type erasure.
                                    List<SignUpBean> list = new Gson().fromJson(listString.toString(), new TypeToken<List<SignUpBean>>(){}.getType());
                                    listener.onSuccessGetSignUpData(list);
                                } else {
                                    Log.e("pay","请求成功,没有数据传回");
                                }
                            }
                        } else {
                            listener.onFailed();
                        }
                        break;
                    }
                } catch (JSONException e) {
                    // A missing or malformed key ends here: the stack trace is printed and the
                    // listener gets no callback.
                    e.printStackTrace();
                }
            }
            default:
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Network failures lead to the same onFailed as a reply whose keyz is not 2.
        listener.onFailed();
    }

    @Override
    public void onStart(int accessId) {

    }
}
