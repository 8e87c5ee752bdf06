/*
 * Entry point the charge screen uses to start a payment for an amount.
 */
package com.bribeza.dsjy.app.pcenter_wallet_charge;

import android.app.Activity;

public interface WalletChargePresenter {
    void charge(String money, String payway,Activity mContext);
}
