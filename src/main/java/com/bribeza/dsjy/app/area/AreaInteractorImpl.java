/*
 * Builds a request from a parameter map, sends it through HttpClient with this object as the
 * callback, and reports the parsed region beans to the listener. Every outcome other than a parsed
 * list, apart from an unhandled access id, is reported as onSuccess(null), so listener.onFailed is
 * never called here.
 */
package com.bribeza.dsjy.app.area;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: AreaInteractorImpl
 * Function: 所在地区接口实现类
 * Description: 网络请求——加载数据
 */
public class AreaInteractorImpl implements AreaInteractor, HttpClient.HttpCallBack {
    private AreaOnGetBeanDataListener listener;

    public AreaInteractorImpl(AreaOnGetBeanDataListener listener) {
        this.listener = listener;
    }


    @Override
    public void onSuccess(JSONObject jsonObject, int access_id) {
        switch (access_id){
            case BASEString.NET_BASE:
                try {
                    int num = jsonObject.getInt("num");
                    // A num of 2 means the list array holds the regions; any other value yields
                    // null.
                    if(num==2){
                        List<AreaBean> list = new Gson().fromJson(jsonObject.getJSONArray("list").toString(),new TypeToken<List<AreaBean>>(){}.getType());
                        listener.onSuccess(list);
                    }else{
                        listener.onSuccess(null);
                    }
                } catch (JSONException e) {
                    // Reporting null here lets the presenter hide the load dialog even when the
                    // reply is malformed.
                    listener.onSuccess(null);
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onFailure(HttpException error, String msg, int access_id) {
        listener.onSuccess(null);
    }

    @Override
    public void onStart(int access_id) {
    }

    @Override
    public void getAreaData(HashMap<String, String> map, String url){
        // 参数中含有uid时按需登录的请求发送
        boolean needUserId = false;
        HttpClient client = new HttpClient(this);
        RequestParams params = new RequestParams();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Null values are skipped, so a null uid also leaves needUserId false.
            if (value != null) {
                params.addBodyParameter(key, value);
                // For example, a map of class=1 and uid=5 adds both parameters and sends the
                // request with needUserId true.
                if (key.equals("uid")) {
                    needUserId = true;
                }
            }

        }

        client.send(url, params, needUserId);
    }
}
