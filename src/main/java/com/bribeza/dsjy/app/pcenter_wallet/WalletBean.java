/*
 * Groups the wallet figures ymoney, zong and zcount with the bill rows, which are the same four
 * values that WalletView.setWalletData takes as separate arguments.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

import java.util.List;

public class WalletBean {
	private String ymoney;
	private String zong;
	private String zcount;
	private List<BillListBean> billList;

	public String getYmoney() {
		return ymoney;
	}

	public void setYmoney(String ymoney) {
		this.ymoney = ymoney;
	}

	public String getZong() {
		return zong;
	}

	public void setZong(String zong) {
		this.zong = zong;
	}

	public String getZcount() {
		return zcount;
	}

	public void setZcount(String zcount) {
		this.zcount = zcount;
	}

	public List<BillListBean> getBillList() {
		return billList;
	}

	public void setBillList(List<BillListBean> billList) {
		this.billList = billList;
	}

}
