/*
 * Model side of the wallet screen, which WalletPresenterImpl calls to load data.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

public interface WalletInteractor {
	// 获取钱包数据
	void getWalletData();
}
