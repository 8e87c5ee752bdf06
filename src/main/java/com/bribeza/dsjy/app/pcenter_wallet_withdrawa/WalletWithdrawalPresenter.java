/*
 * Entry points the fragment calls; the implementation forwards them to the interactor.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa;

public interface WalletWithdrawalPresenter {
    void tiXian(String name, String cardNumber, String bankId, String money);

    void getYuE();
}
