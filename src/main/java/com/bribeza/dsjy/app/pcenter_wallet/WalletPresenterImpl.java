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
	public void getWalletDate() {
		walletInteractor.getWalletDate();
	}

	@Override
	public void onSuccess(String ymoney, String zong, String zcount,
			List<BillListBean> list) {
		walletView.setWalletDate(ymoney, zong, zcount, list);
	}

	@Override
	public void onFailed() {
	}
}
