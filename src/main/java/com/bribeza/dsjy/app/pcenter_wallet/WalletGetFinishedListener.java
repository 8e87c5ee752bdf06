/*
 * Callback that WalletInteractorImpl reports to and WalletPresenterImpl implements.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

import java.util.List;

public interface WalletGetFinishedListener {
	void onSuccess(String ymoney,String zong,String zcount,List<BillListBean> list);
	void onFailed();
}
