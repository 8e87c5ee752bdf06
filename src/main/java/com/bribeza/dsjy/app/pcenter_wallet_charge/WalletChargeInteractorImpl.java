/*
 * Sends wallet charge and WeChat order requests through HttpClient, with itself as the callback,
 * and turns the JSON replies into calls on the listener given to the constructor. Replies are
 * routed by accessId: 8200 is the id that getweixinkey passes with its request, and its reply
 * yields a prepay id, while the other handled id carries a status in the num field. JSON parse
 * errors and network failures are both reported through onFailed with a fixed message.
 */
package com.bribeza.dsjy.app.pcenter_wallet_charge;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包充值获取数据的现实类
 */
public  class WalletChargeInteractorImpl implements WalletChargeInteractor , HttpClient.HttpCallBack{


    private  WalletChargeGetFinishedListener listener;
    public WalletChargeInteractorImpl(WalletChargeGetFinishedListener listener){
        super();
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject info, int accessId) {
        switch(accessId){
            case 131072://扣费结果
                try {
                    // The num value is passed on unchanged as the status, and the view maps it to
                    // a message.
                    int status = info.getInt("num");
                    listener.onSuccess(status);
                    break;
                } catch (JSONException e) {
                    Log.e("zgscwjm", e.getMessage().toString());
                    listener.onFailed("数据解析失败");
                    e.printStackTrace();
                    break;
                }
            case 8200:
                try {
                    // The prepay id is read from the reply's list object and handed on, so the
                    // presenter can start the WeChat payment.
                    JSONObject  petayment    = info.getJSONObject("list");
                    String prepari = petayment.getString("prepay_id");
                    listener.getWeiXinKey(prepari);
                }catch(JSONException e){
                    Log.e("zgscwjm", e.getMessage().toString());
                    listener.onFailed("数据解析失败");
                    e.printStackTrace();
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // The error and message from HttpClient are dropped; the listener always gets the same
        // generic network-failure text.
        listener.onFailed("网络请求失败");
    }

    @Override
    public void onStart(int accessId) {
        listener.onFailed(" ");
    }

    /**
     *充值
     */
    @Override
    public void charge(String money,String payway) {
        HttpClient client = new HttpClient(this);
        RequestParams params = new RequestParams();
        Log.e("zgscwjm", "uid:"+ UserPreferences.uid+"\tm"+money+"\ttype"+payway);

        // The user id comes from the static UserPreferences.uid, so it must be set before a charge
        // is sent.
        params.addBodyParameter("uid", UserPreferences.uid);
        params.addBodyParameter("money",money);
        params.addBodyParameter("type", payway);
        Log.e("fffffffffff","uid+ "+UserPreferences.uid+"money+ ");
        client.send("http://203.0.113.10/Umanage/umanage/act/umtmczhi",params, true);

    }

    /**
     * 获取微信订单
     * @param money
     * @param body
     */
    @Override
    public void getweixinkey(String money, String body) {
        HttpClient client = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("fee",money);
        params.addBodyParameter("body",body);
        // Sent with accessId 8200 so that onSuccess can recognise the reply; fee is the amount
        // string and body is the order label chosen by the presenter.
        client.send("http://203.0.113.10/Order/orders",params, false, 8200);

    }



}
