/*
 * Display side of the wallet screen; WalletActivity implements it.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

import java.util.List;

public interface WalletView {
    // 设置钱包主页的数据
    void setWalletData( String ymoney, String zong,String zcount,  List<BillListBean> list);
}
