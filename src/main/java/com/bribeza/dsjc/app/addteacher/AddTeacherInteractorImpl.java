/*
 * Posts the teacher application as form body fields using a fresh HttpClient per call, and acts as
 * that client's callback. A successful reply with the NET_BASE access id has its integer "num"
 * passed to the listener, while a JSON parse error or an HTTP failure calls the listener's
 * onFailed instead.
 */
package com.bribeza.dsjc.app.addteacher;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTeacherInteractorImpl implements HttpClient.HttpCallBack,AddTeacherInteractor {
    private AddTeacherListener listener ;

    public AddTeacherInteractorImpl(AddTeacherListener listener) {
        this.listener = listener;
    }

    @Override
    public void addTeacher(String name, String tel, String nling, String sex, String bschool, String zkem, String jli) {
        // The client reports back to this object, so the outcome reaches the listener given to the
        // constructor.
        HttpClient httpClient = new HttpClient(this);
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("name",name);
        requestParams.addBodyParameter("tel",tel);
        requestParams.addBodyParameter("nling",nling);
        requestParams.addBodyParameter("sex",sex);
        requestParams.addBodyParameter("bschool",bschool);
        requestParams.addBodyParameter("zkem",zkem);
        requestParams.addBodyParameter("jli",jli);
        httpClient.send("http://203.0.113.1/Zmanage/zmanage/act/zmteacjia", requestParams,false);
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        // Replies with any other access id are dropped without calling the listener.
        switch (accessId){
            case BASEString.NET_BASE:
                try {
                    // A reply lacking an integer "num" throws JSONException and is reported to the
                    // listener as a failure.
                    listener.onSuccess(jsonObject.getInt("num"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("error", "json解析失败");
                    listener.onFailed();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        listener.onFailed();
    }
}
