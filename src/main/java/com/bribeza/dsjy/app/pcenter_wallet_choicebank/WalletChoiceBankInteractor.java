/*
 * Single network operation that loads the list of banks.
 */
package com.bribeza.dsjy.app.pcenter_wallet_choicebank;

public interface WalletChoiceBankInteractor {
    void getBankItem();
}
