/*
 * Posts the uid to the server through HttpClient, which reports back to this object. onSuccess
 * reads only the ymoney field into a new PersonalBean and passes it to the listener, which is the
 * presenter.
 */
package com.bribeza.dsjy.app.personal_center;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import org.json.JSONObject;

public class PersonalCenterInteractorImpl implements PersonalCenterInteractor,HttpClient.HttpCallBack {
    private personLister lister;

    public PersonalCenterInteractorImpl(personLister lister) {
        this.lister=lister;
    }


    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        // Only replies under BASEString.NET_BASE are handled; other access ids are ignored.
        switch (accessId){
            case BASEString.NET_BASE:
                try {
                    PersonalBean personalBean=new PersonalBean();
                    // If the reply lacks ymoney, getString throws and the listener gets no call.
                    personalBean.setYmoney(jsonObject.getString("ymoney"));
                    lister.upMoney(personalBean);
                }catch (Exception e){

                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {

    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 更新余额
     * @param uid
     */
    @Override
    public void updatePersonMessage(String uid) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams requestParams=new RequestParams();
        // The uid is sent as a form body field.
        requestParams.addBodyParameter("uid",uid);
        httpClient.send("http://203.0.113.10/Umanage/umanage/act/umdluto",requestParams,false);
    }
}
