/*
 * Holds one recommended course as Gson reads it, with every field a string.
 * RecommendList1BeanAdapter parses kctype to pick the row style and tid for the tap, and appends
 * units to kmoney and knum.
 */
package com.bribeza.dsjy.app.recommend;

public class RecommendList1Bean {

	private String kid;
	private String tid;
	private String kctype;
	private String kname;
	private String kmoney;
	private String knum;
	private String kzmoney;

	public String getKid() {
		return kid;
	}

	public void setKid(String kid) {
		this.kid = kid;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getKctype() {
		return kctype;
	}

	public void setKctype(String kctype) {
		this.kctype = kctype;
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

	public String getKnum() {
		return knum;
	}

	public void setKnum(String knum) {
		this.knum = knum;
	}

	public String getKzmoney() {
		return kzmoney;
	}

	public void setKzmoney(String kzmoney) {
		this.kzmoney = kzmoney;
	}

}
