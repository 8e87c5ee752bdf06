/*
 * Forwards the bean to the interactor and maps its two callbacks onto the view's single
 * withdrawResult method. A success passes the server code with a null message, and a failure
 * passes code 0 with the message.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa2;

import com.bribeza.dsjy.app.pcenter_wallet_withdrawa.WalletWithdrawalBean;

public class WalletWithdrawal2PresenterImpl implements WalletWithdrawal2Presenter,WalletWithdrawal2GetFinishedListener {

    private WalletWithdrawal2View view;
    private WalletWithdrawal2Interactor interactor;

    public WalletWithdrawal2PresenterImpl(WalletWithdrawal2View view){
        this.view = view;
        interactor = new WalletWithdrawal2InteractorImpl(this);
    }


    @Override
    public void withdraw(WalletWithdrawalBean bean) {
        interactor.withdraw(bean);
    }

    @Override
    public void onSuccess(int result) {
        view.withdrawResult(result,null);
    }

    @Override
    public void onFailed(String errorMsg) {
        view.withdrawResult(0,errorMsg);
    }
}
