/*
 * Relays calls in both directions between the fragment and the interactor. tiXian and getYuE are
 * forwarded to the interactor, and its getResult and getYuEResult callbacks are passed unchanged
 * to the view. The constructor builds the interactor with this object as its listener, which
 * closes the loop.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa;

public class WalletWithdrawalPresenterImpl implements WalletWithdrawalPresenter, WalletWithdrawalGetFinishedListener {
    private WalletWithdrawalView walletWithdrawalView;
    private WalletWithdrawalInteractorImpl walletWithdrawalInteractorImpl;

    public WalletWithdrawalPresenterImpl(WalletWithdrawalView walletWithdrawalView) {
        this.walletWithdrawalView = walletWithdrawalView;
        this.walletWithdrawalInteractorImpl = new WalletWithdrawalInteractorImpl(this);
    }

    @Override
    public void tiXian(String name, String cardNumber, String bankId, String money) {
        walletWithdrawalInteractorImpl.tiXian(name, cardNumber, bankId, money);
    }

    /**
     * Interactor接收到反馈数据后，回调这个函数，再由这个函数将数据传给View
     *
     * @param num 接收到的数据
     */
    @Override
    public void getResult(int num) {
        walletWithdrawalView.getResult(num);
    }

    @Override
    public void getYuEResult(int num) {
        walletWithdrawalView.getYuEResult(num);
    }

    @Override
    public void getYuE() {
        walletWithdrawalInteractorImpl.getYuE();
    }
}
