/*
 * Thin presenter that creates the bank interactor with itself as listener and passes results and
 * selections to the view unchanged.
 */
package com.bribeza.dsjy.app.pcenter_wallet_choicebank;

import java.util.List;

public class WalletChoiceBankPresenterImpl  implements WalletChoiceBankPresenter, WalletChoiceBankGetFinishedListener{

    private WalletChoiceBankView view;
    private WalletChoiceBankInteractor interactor;

    public WalletChoiceBankPresenterImpl(WalletChoiceBankView walletChoiceBankView){
        this.view = walletChoiceBankView;
        this.interactor = new WalletChoiceBankInteractorImpl(this);
    }

    @Override
    public void getBankItem() {
        interactor.getBankItem();
    }


    @Override
    public void onSuccess(List<BankBean> listBank) {
        view.setBankItem(listBank,null);
    }

    @Override
    public void onFailed(String failreason) {
        // A failure passes a null list, so the view must check the reason before it uses the list.
        view.setBankItem(null,failreason);
    }

    @Override
    public void selectBank(String bkid, String bkname) {
        view.selectBank(bkid, bkname);
    }


}
