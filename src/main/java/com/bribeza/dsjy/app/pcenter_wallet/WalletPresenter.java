/*
 * Entry point the wallet fragment calls to request a data load.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

public interface WalletPresenter {
	void getWalletData();
}
