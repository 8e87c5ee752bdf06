/*
 * Sends the teacher-details screen's HTTP POST requests and turns their JSON replies into calls on
 * the OnGetDataListener given at construction. Each request method builds a fresh HttpClient with
 * this object as callback and adds body parameters and, except in getdata, an access id; onSuccess
 * and onFailure switch on that id to pick the listener method. The detail bean, dlist and klist
 * are fields kept between calls, and dlist and klist are only replaced when the reply flags them
 * with 2, so a later reply without them forwards the earlier values, or null before any.
 */
package com.bribeza.dsjy.app.teacher_details;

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

public class TeacherDetailsInteractorImpl implements TeacherDetailsInteractor,HttpClient.HttpCallBack{
    private TeacherDetailsDataBean teacherDetailsData;
    private TeacherDlistBean dlist;
    private String tag="teacherDetailInteractor";
    private List<TeacherKlistBean> klist = null;
    private OnGetDataListener listener;

    public TeacherDetailsInteractorImpl(OnGetDataListener listener) {
        this.listener = listener;
    }
    @Override
    public void getdata(int tid) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        params.addBodyParameter("tid", String.valueOf(tid));
        params.addBodyParameter("uid", UserPreferences.uid);
        httpClient.send("http://203.0.113.1/Zmanage/zmanage/act/zmtsinger", params,false);
    }

    @Override
    public void onSuccess(JSONObject obj, int accessId) {
        switch (accessId){
            // default access id used by the request in getdata
            case BASEString.NET_BASE:
                try {
                    // keyz 2 marks a usable reply; any other value goes to onFailed. Each getInt
                    // throws JSONException when its key is missing or not numeric, which lands in
                    // the catch and leaves the listener uncalled. Example: keyz 2, knumd 2, dnumd
                    // 1 parses klist and the bean, keeps dlist as it was, then calls onSucess.
                    if(obj.getInt("keyz") == 2) {
                        if (obj.getInt("knumd") == 2) {
                            // The anonymous TypeToken subclass keeps the List<TeacherKlistBean>
                            // element type, which a plain class literal would lose to erasure.
                            klist=new Gson().fromJson(obj.getJSONArray("klist").toString(),new TypeToken<List<TeacherKlistBean>>(){}.getType());
                        }
                        teacherDetailsData=new Gson().fromJson(obj.toString(),TeacherDetailsDataBean.class);
                        if (obj.getInt("dnumd")==2){
                            // dtlist is a single JSON object, not an array, so it maps to one
                            // TeacherDlistBean.
                            dlist=new Gson().fromJson(obj.getJSONObject("dtlist").toString(),TeacherDlistBean.class);
                        }
                        listener.onSucess(teacherDetailsData,dlist,klist);
                    }else{
                        listener.onFailed();
                        Log.e("interactor failed",obj.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case BASEString.NET_COLLECTIONTEACHER:
                try {
                    listener.getResultCollectionTeacher(obj.getInt("num"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(tag,"json解析失败");
                }
                break;
            case BASEString.NET_GETHXINFO:
                try {
                    listener.getXidResult(obj.getString("uname"),obj.getString("uimg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(tag,"json解析失败");
                }
                break;
            case BASEString.NET_ADDCAHTLIST:
                try {
                    listener.getAddResult(obj.getInt("num"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String content, int accessId) {
        // Only the detail and collection requests report failure: the detail one as the all-null
        // result the presenter shows as a network error, the collection one as the code 4.
        // Failures of the other two requests reach no listener method.
        switch (accessId){
            case BASEString.NET_BASE:
                listener.onSucess(null,null,null);
                break;
            case BASEString.NET_COLLECTIONTEACHER:
                listener.getResultCollectionTeacher(4);
                break;
        }
    }

    /**
     * Fires for every access id and reports the same all-null result that a failed detail request
     * does.
     */
    @Override
    public void onStart(int accessId) {
        listener.onSucess(null,null,null);
    }

    @Override
    public void collectionTeacher(int tid) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        params.addBodyParameter("tid", String.valueOf(tid));
        params.addBodyParameter("uid", UserPreferences.uid);
        httpClient.send("http://203.0.113.1/Umanage/umanage/act/umscteacher",params,true,BASEString.NET_COLLECTIONTEACHER);
    }

    @Override
    public void getXidInfo(int tid) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        // duid is the prefix dshis joined to tid, so tid 15 sends "dshis15".
        params.addBodyParameter("duid","dshis"+tid);
        params.addBodyParameter("bid","1");
        httpClient.send("http://203.0.113.1/Common/coms/act/hxin",params,false,BASEString.NET_GETHXINFO);
    }

    @Override
    public void addChatList(String other) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        params.addBodyParameter("muid",UserPreferences.uid);
        params.addBodyParameter("other",other);
        params.addBodyParameter("bid","1");
        httpClient.send("http://203.0.113.1/Common/coms/act/chatadd",params,false,BASEString.NET_ADDCAHTLIST);
    }
}
