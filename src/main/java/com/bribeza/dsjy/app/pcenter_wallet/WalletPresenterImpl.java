/*
 * Connects WalletView and WalletInteractorImpl: it forwards load requests to the interactor and
 * passes successful results straight to the view's setWalletData.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

import java.util.List;

public class WalletPresenterImpl implements WalletPresenter,
		WalletGetFinishedListener {
	private WalletView walletView;
	private WalletInteractor walletInteractor;

	public WalletPresenterImpl(WalletView walletView) {
		this.walletView = walletView;
		this.walletInteractor = new WalletInteractorImpl(this);
	}

	@Override
	public void getWalletData() {
		walletInteractor.getWalletData();
	}

	@Override
	public void onSuccess(String ymoney, String zong, String zcount,
			List<BillListBean> list) {
		walletView.setWalletData(ymoney, zong, zcount, list);
	}

	@Override
	public void onFailed() {
	}
}
