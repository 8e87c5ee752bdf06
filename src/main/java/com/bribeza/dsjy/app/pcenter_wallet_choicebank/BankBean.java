/*
 * One bank choice, held as an id and a name with getters only.
 */
package com.bribeza.dsjy.app.pcenter_wallet_choicebank;

public class BankBean {
	private String bkid;
	private String bkname;

	public String getBkid() {
		return bkid;
	}

	public String getBkname() {
		return bkname;
	}
}
