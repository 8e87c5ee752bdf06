/*
 * Loads the bank list with HttpClient, acting as its callback, and reports the parsed list or a
 * failure to the listener passed in. Only replies tagged BASEString.NET_BASE are handled; other
 * access ids are ignored.
 */
package com.bribeza.dsjy.app.pcenter_wallet_choicebank;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取钱包银行列表数据的现实类
 */
public  class WalletChoiceBankInteractorImpl implements WalletChoiceBankInteractor , HttpClient.HttpCallBack{


    private  WalletChoiceBankGetFinishedListener listener;
    private static final String Tag ="WalletChoiceBankInteractorImpl";
    public WalletChoiceBankInteractorImpl(WalletChoiceBankGetFinishedListener listener){
        super();
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject info, int accessId) {
        switch(accessId){
            case BASEString.NET_BASE://获取银行列表
                try {
                    int status = info.getInt("num");
                    // A num of 2 marks a reply that carries data; any other value is reported as
                    // having no data.
                    if(status==2){
                        Gson gson = new Gson();
                        // BankBean objects are filled from the list array by Gson's field mapping.
                        List<BankBean> list = gson.fromJson(info.getJSONArray("list").toString(),
                                new TypeToken<List<BankBean>>(){}.getType());

                        Log.d(Tag,"list size:"+list.size());
                        listener.onSuccess(list);
                    }else{
                        listener.onFailed("没有数据");
                    }
                } catch (JSONException e) {
                    // A missing or mistyped num or list becomes a failure reason instead of an
                    // exception for the caller.
                    listener.onFailed("数据解析失败");
                    e.printStackTrace();
                }
                break;
            default:
                break;


        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        listener.onFailed("网络请求失败");
    }

    @Override
    public void onStart(int accessId) {
        listener.onFailed(" ");
    }

    /**
     * 获取银行列表
     */
    @Override
    public void  getBankItem() {
        HttpClient client = new HttpClient(this);
        client.send("http://203.0.113.10/Umanage/umanage/act/umtbank",null, false);
    }



}
