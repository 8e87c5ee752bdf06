/*
 * Callbacks the interactor uses to return a result code or balance.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa;

public interface WalletWithdrawalGetFinishedListener {
    public void getResult(int num);

    public void getYuEResult(int num);
}
