/*
 * Carries one withdrawal request between screens, and being Serializable it can travel as an
 * Intent extra. Only bname, bkname and money have setters. The other four fields cannot be changed
 * through this class's methods and keep whatever value the instance was filled with.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa;

import java.io.Serializable;

/**
 * 提现信息, handed from the withdrawal form to its second step
 */
public class WalletWithdrawalBean implements Serializable {
	private String name;
	private String bankm;
	private String bname;
	private String bkname;
	private String zname;
	private String city;
	private String money;

	public String getName() {
		return name;
	}

	public String getBankm() {
		return bankm;
	}

	public String getBname() {
		return bname;
	}

	public void setBname(String bname) {
		this.bname = bname;
	}

	public String getBkname() {
		return bkname;
	}

	public void setBkname(String bkname) {
		this.bkname = bkname;
	}

	public String getZname() {
		return zname;
	}

	public String getCity() {
		return city;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
