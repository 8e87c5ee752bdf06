/*
 * Posts tid, uid and cids as form fields and turns the JSON reply into beans for the listener. A
 * new HttpClient is built for each request with this object as its callback, so replies come back
 * through onSuccess, onFailure and onStart, tagged with an access code. Only replies tagged
 * NET_BASE are parsed.
 */
package com.bribeza.dsjy.app.teacher_dynamic;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherDynamicInteractorImpl implements HttpClient.HttpCallBack,TeacherDynamicInteractor{
    private OnGetBeanListener listener;

    public TeacherDynamicInteractorImpl(OnGetBeanListener listener) {
        this.listener=listener;
    }
    public void getTeacherDynamicList(int tid,int uid,int cids) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        params.addBodyParameter("tid", String.valueOf(tid));
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("cids", String.valueOf(cids));
        httpClient.send("http://203.0.113.1/Zmanage/zmanage/act/zmjlist", params, false);
    }

    @Override
    public void onSuccess(JSONObject data, int access) {
        // Replies tagged with any other access code are ignored.
        switch (access) {
            case BASEString.NET_BASE:
                try {
                    // A num of 2 marks a usable reply; any other value, such as 1, goes to
                    // onFailed and nothing is parsed.
                    if (data.getInt("num")==2) {
                        Gson gson=new Gson();
                        // The array is turned back into a string and parsed with a TypeToken, so
                        // Gson knows each element is a TeacherDynamicBean.
                        List<TeacherDynamicBean> dtlist=gson.fromJson(data.getJSONArray("dtlist").toString(),
                                new TypeToken<List<TeacherDynamicBean>>(){}.getType());
                        listener.onSuccess(dtlist);
                    } else {
                        listener.onFailed();
                    }
                } catch (JSONException e) {
                    // A missing num or dtlist key is a failure too.
                    e.printStackTrace();
                    listener.onFailed();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int access) {
        // A network failure reports a null list through onSuccess instead of onFailed; the
        // activity's setItems drops null, so the list stays as it was.
        listener.onSuccess(null);
    }

    @Override
    public void onStart(int access) {
        // Runs when the request begins; setItems ignores this null as well.
        listener.onSuccess(null);
    }
}
