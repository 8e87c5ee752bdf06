/*
 * Connects the charge screen to the payment paths. A way code of "2" requests a WeChat order
 * through the shared interactor, and any other code starts a ZfbPay payment. Interactor replies
 * come back through the listener methods. These either forward a result to the view or, for a
 * prepay id, launch the WeChat payment with the API object made in the constructor.
 */
package com.bribeza.dsjy.app.pcenter_wallet_charge;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.winxinpay.WXPresenter;
import com.bribeza.zfb.sdk.pay.ZfbPay;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class WalletChargePresenterImpl implements WalletChargePresenter,WalletChargeGetFinishedListener {

    private WalletChargeView walletChargeView;
    PayReq req;
    Map<String, String> resultunifiedorder;
    StringBuffer sb;
    IWXAPI msgApi;
    private WXPresenter wxPresenter;

    private Context context;
    public WalletChargePresenterImpl(Context context,WalletChargeView walletChargeView){
        this.context = context;
        this.walletChargeView = walletChargeView;
        // The interactor is kept in a static slot in UserPreferences, with this presenter as its
        // listener; each new presenter replaces it.
        UserPreferences.publicwalletChargeInteractor = new WalletChargeInteractorImpl(this);
        // 微信支付接口
        msgApi = WXAPIFactory.createWXAPI(context, null);
    }

    @Override
    public void charge(String money, String payway,Activity activity) {
        Log.e("zgscwjm",payway);
        UserPreferences.chongzhimoney = money;
        if (payway.equals("2")) {//微信支付

            String name = "测试商品";
            // paycode must be a numeric string, or Integer.valueOf throws. A value of 1 labels the
            // order BASEString.CHARGE, 2 labels it BASEString.COURSEBUY, and any other value keeps
            // the default label.
            switch (Integer.valueOf(UserPreferences.paycode)){
                case 1:
                    name = BASEString.CHARGE;
                    break;
                case 2:
                    name = BASEString.COURSEBUY;
                    break;
            }
            UserPreferences.publicwalletChargeInteractor.getweixinkey(money,name);
        }else {
            //支付宝支付
            ZfbPay zfbPay = new ZfbPay(activity,money);
            zfbPay.pay(null);

        }
    }

    @Override
    public void onSuccess(int cResult) {
        walletChargeView.chargeResult(cResult,null);
    }

    @Override
    public void onFailed(String failreason) {
        // Failures are sent with status 0, so the view's reason check, not the status, decides the
        // outcome.
        walletChargeView.chargeResult(0,failreason);
    }

    @Override
    public void getWeiXinKey(String prepayId) {
        // The WeChat helper is created on the first prepay id and reused after that.
        if (wxPresenter == null)
            wxPresenter = new WXPresenter();
        wxPresenter.payWeixin(msgApi,context,prepayId);

    }


}
