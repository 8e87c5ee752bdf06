/*
 * Network operations: tiXian submits a withdrawal, getYuE fetches the balance.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa;

public interface WalletWithdrawalInteractor {
    void tiXian(String name, String cardNumber, String bankId, String money);


    void getYuE();
}
