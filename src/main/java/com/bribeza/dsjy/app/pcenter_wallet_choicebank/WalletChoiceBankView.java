/*
 * Callbacks the bank presenter uses to deliver the banks or a chosen bank.
 */
package com.bribeza.dsjy.app.pcenter_wallet_choicebank;

import java.util.List;

public interface WalletChoiceBankView {
    void selectBank(String bkid,String bkname);
    void setBankItem(List<BankBean> dataList,String failreason);

}
