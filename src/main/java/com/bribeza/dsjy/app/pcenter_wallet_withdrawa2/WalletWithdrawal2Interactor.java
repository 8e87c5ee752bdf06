/*
 * Sends a withdrawal built from the fields of a WalletWithdrawalBean.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa2;

import com.bribeza.dsjy.app.pcenter_wallet_withdrawa.WalletWithdrawalBean;

public interface WalletWithdrawal2Interactor {
    void withdraw(WalletWithdrawalBean bean);
}
