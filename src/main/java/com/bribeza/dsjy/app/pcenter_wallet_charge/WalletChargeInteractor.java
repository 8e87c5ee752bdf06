/*
 * Network operations for a wallet charge and for fetching a WeChat order.
 */
package com.bribeza.dsjy.app.pcenter_wallet_charge;

public interface WalletChargeInteractor {
    void charge(String money, String payway);
    void getweixinkey(String money,String payname);
}
