/*
 * Callbacks the bank interactor uses to report a parsed list or a failure.
 */
package com.bribeza.dsjy.app.pcenter_wallet_choicebank;

import java.util.List;

public interface WalletChoiceBankGetFinishedListener {
    void onSuccess(List<BankBean> listBank);

    void onFailed(String failreason);
}
