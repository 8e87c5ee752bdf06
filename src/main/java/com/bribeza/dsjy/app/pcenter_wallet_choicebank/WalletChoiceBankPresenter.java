/*
 * Actions the bank screen hands off: loading banks and reporting a choice.
 */
package com.bribeza.dsjy.app.pcenter_wallet_choicebank;

public interface WalletChoiceBankPresenter {
    void getBankItem();

    void selectBank(String bkid, String bkname);


}
