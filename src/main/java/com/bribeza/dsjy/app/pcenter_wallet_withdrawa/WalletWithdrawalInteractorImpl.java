/*
 * Sends the two wallet requests over HttpClient and routes each response back to the listener by
 * access id. tiXian and getYuE each create a fresh HttpClient with this object as its callback.
 * Each posts the uid from UserPreferences plus its own fields. onSuccess then uses the access id
 * to choose which JSON field to read and which listener method to call.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletWithdrawalInteractorImpl implements WalletWithdrawalInteractor, HttpClient.HttpCallBack {
    /**
     * Receives the parsed results; in this package it is the presenter that constructed this
     * object.
     */
    private WalletWithdrawalGetFinishedListener walletWithdrawalGetFinishedListener;

    public WalletWithdrawalInteractorImpl(WalletWithdrawalGetFinishedListener walletWithdrawalGetFinishedListener) {
        this.walletWithdrawalGetFinishedListener = walletWithdrawalGetFinishedListener;
    }

    // 提现
    final static String URL_TiXian = "http://203.0.113.10/Umanage/umanage/act/umtmtix";
    // 提现余额
    final static String URL_Yue = "http://203.0.113.10/Umanage/umanage/act/umtmbao";

    //ID 开关
    private static final int WALLET_WTTHDRAW = BASEString.NET_TIXIAN;
    private static final int WALLET_AMOUNT = BASEString.NET_GETYUE;

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(JSONObject response, int accessId) {
        // A balance response passes its integer ymoney to getYuEResult, and a withdrawal response
        // passes num to getResult. If that field is missing or not an integer, the JSONException
        // is printed and no callback is made.
        switch (accessId) {
            case WALLET_AMOUNT:
                try {
                    walletWithdrawalGetFinishedListener.getYuEResult(response.getInt("ymoney"));
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case WALLET_WTTHDRAW:
                try {
                    walletWithdrawalGetFinishedListener.getResult(response.getInt("num"));
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }


        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Only a failed withdrawal is reported, as code 1, which the fragment shows as a failure
        // before reloading the balance; a failed balance request makes no callback.
        if (accessId == WALLET_WTTHDRAW) {
            walletWithdrawalGetFinishedListener.getResult(1);
        }
    }

    /**
     * 提现
     *
     * @param name
     * @param cardNumber
     * @param bankId 所属银行
     */
    @Override
    public void tiXian(String name, String cardNumber, String bankId, String money) {
        HttpClient client = new HttpClient(this);
        RequestParams params = new RequestParams();
        // Server field names differ from the parameter names: the card number is posted as bankm,
        // the bank id as bname, and the amount is sent as the text it was given.
        params.addBodyParameter("uid", UserPreferences.uid);
        params.addBodyParameter("name", name);
        params.addBodyParameter("bankm", cardNumber);
        params.addBodyParameter("bname", bankId);
        params.addBodyParameter("money", money);
        client.send(URL_TiXian, params, true, WALLET_WTTHDRAW);
    }

    @Override
    public void getYuE() {
        HttpClient client = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", UserPreferences.uid);
        client.send(URL_Yue, params, true, WALLET_AMOUNT);
    }
}
