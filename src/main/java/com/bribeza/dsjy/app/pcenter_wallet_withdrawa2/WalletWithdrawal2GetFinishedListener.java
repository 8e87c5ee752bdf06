/*
 * Callbacks carrying a result code or a failure message back to the presenter.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa2;

public interface WalletWithdrawal2GetFinishedListener {
    public void onSuccess(int num);
    public void onFailed(String errorMsg);
}
