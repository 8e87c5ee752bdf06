/*
 * Holds one bill row that Gson fills from an entry of the server's klist array; every field is a
 * String, so WalletAdapter joins and compares the values as text, not as numbers.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

public class BillListBean {
	private String kbs;
	/**
	 * Compared with "1" and "2" in WalletAdapter to choose the row's icon.
	 */
	private String ktype;
	private String kname;
	private String kmoney;
	private String kmoneys;
	private String knum;

	public String getKbs() {
		return kbs;
	}

	public void setKbs(String kbs) {
		this.kbs = kbs;
	}

	public String getKtype() {
		return ktype;
	}

	public void setKtype(String ktype) {
		this.ktype = ktype;
	}

	public String getKname() {
		return kname;
	}

	public void setKname(String kname) {
		this.kname = kname;
	}

	public String getKmoney() {
		return kmoney;
	}

	public void setKmoney(String kmoney) {
		this.kmoney = kmoney;
	}

	public String getKmoneys() {
		return kmoneys;
	}

	public void setKmoneys(String kmoneys) {
		this.kmoneys = kmoneys;
	}

	public String getKnum() {
		return knum;
	}

	public void setKnum(String knum) {
		this.knum = knum;
	}

}
