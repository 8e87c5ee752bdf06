/*
 * Callback the charge presenter uses to deliver a status code or a failure reason.
 */
package com.bribeza.dsjy.app.pcenter_wallet_charge;

public interface WalletChargeView {
    void chargeResult(int cResult,String failreson);
}
