/*
 * WalletContainerActivity implements these four navigation calls; each swaps the fragment in its
 * content area, except backToWalletIndex, which restarts the activity.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

import com.bribeza.dsjy.app.pcenter_wallet_withdrawa.WalletWithdrawalBean;

/**
 * 
 *  钱包Fragment与容器Activity之间的公共通信接口，钱包容器Activity实现该接口，
 *  Fragment中可将所在的Activity强制类型转换到该接口，然后调用接口方法。
 */
public interface WalletFragmentCommunicate {
    public void withdrawaTowithdrawa2(WalletWithdrawalBean walletWithdrawalBean);
    public void openWithdrawa();
    public void openCharge();
    public void backToWalletIndex();
}
