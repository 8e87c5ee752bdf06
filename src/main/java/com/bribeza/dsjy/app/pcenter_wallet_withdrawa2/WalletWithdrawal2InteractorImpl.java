/*
 * Posts a withdrawal built from a WalletWithdrawalBean and turns the reply into one listener call.
 * withdraw sends the uid plus the bean's name, bankm, bname, zname, city and money fields. A num
 * field in the response goes to onSuccess, while a parse error or any HTTP failure goes to
 * onFailed with a fixed message.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa2;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.app.pcenter_wallet_withdrawa.WalletWithdrawalBean;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletWithdrawal2InteractorImpl implements WalletWithdrawal2Interactor,HttpClient.HttpCallBack {

    private static final String WALLET_WTTHDRAW_URL = "http://203.0.113.10/Umanage/umanage/act/umtmtix";
    /**
     * onSuccess handles a response only when its access id equals this value; a response with any
     * other id is ignored.
     */
    private static final int WALLET_WTTHDRAW_ACCESS_ID = BASEString.NET_BASE;

    private WalletWithdrawal2GetFinishedListener listener;

    public WalletWithdrawal2InteractorImpl(WalletWithdrawal2GetFinishedListener listener){
        this.listener = listener;
    }

    @Override
    public void onStart(int accessId) {
    }

    @Override
    public void onSuccess(JSONObject response, int accessId) {
        switch (accessId){
            case WALLET_WTTHDRAW_ACCESS_ID:
                try{
                    // A reply without an integer num is reported as a parse failure instead of a
                    // result code.
                    int result = response.getInt("num");
                    listener.onSuccess(result);
                }catch (JSONException e){
                    listener.onFailed("数据解析失败");
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Every HTTP failure is reported, whatever its access id.
        listener.onFailed("网络请求失败");
    }

    @Override
    public void withdraw(WalletWithdrawalBean bean) {
        HttpClient client = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", UserPreferences.uid);
        params.addBodyParameter("name", bean.getName());
        params.addBodyParameter("bankm", bean.getBankm());
        params.addBodyParameter("bname", bean.getBname());
        params.addBodyParameter("zname", bean.getZname());
        params.addBodyParameter("city", bean.getCity());
        params.addBodyParameter("money",bean.getMoney());

        client.send(WALLET_WTTHDRAW_URL,params,true);
    }
}
