/*
 * Callbacks through which the charge interactor reports its network results.
 */
package com.bribeza.dsjy.app.pcenter_wallet_charge;

public interface WalletChargeGetFinishedListener {
    void onFailed(String failreason);

    void onSuccess(int cResult);

    void getWeiXinKey(String prepayId);
}
