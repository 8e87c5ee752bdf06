/*
 * Plain data holder that Gson fills from the "list" object in the detail and purchase responses,
 * matching JSON keys to these field names. Every field is a String, so numeric-looking values such
 * as zannum stay text and any conversion is left to the caller. Keys absent from the JSON leave
 * their fields null.
 */
package com.bribeza.dsjc.app.weikeinfo;

public class WeikeInfoBean {
	private String tname;
	private String timg;
	private String zannum;
	private String tbewrite;
	private String zbewrite;
	private String zmoney;
	private String ztitle;
	private String zding;
	private String zcai;
	private String zimg;
	private String zkid;
	/**
	 * Gson fills these fields by name through reflection, so renaming a field stops it from being
	 * filled unless the JSON key changes with it.
	 */
	private String zvedio;

	public String getZannum() {
		return zannum;
	}

	public void setZannum(String zannum) {
		this.zannum = zannum;
	}

	public String getZvedio() {
		return zvedio;
	}

	public void setZvedio(String zvedio) {
		this.zvedio = zvedio;
	}

	public String getZmoney() {
		return zmoney;
	}

	public void setZmoney(String zmoney) {
		this.zmoney = zmoney;
	}

	public String getZimg() {
		return zimg;
	}

	public void setZimg(String zimg) {
		this.zimg = zimg;
	}

	public String getZtitle() {
		return ztitle;
	}

	public void setZtitle(String ztitle) {
		this.ztitle = ztitle;
	}

	public String getZkid() {
		return zkid;
	}

	public void setZkid(String zkid) {
		this.zkid = zkid;
	}

	public String getZbewrite() {
		return zbewrite;
	}

	public void setZbewrite(String zbewrite) {
		this.zbewrite = zbewrite;
	}

	public String getZding() {
		return zding;
	}

	public void setZding(String zding) {
		this.zding = zding;
	}

	public String getZcai() {
		return zcai;
	}

	public void setZcai(String zcai) {
		this.zcai = zcai;
	}

	public String getTname() {
		return tname;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public String getTimg() {
		return timg;
	}

	public void setTimg(String timg) {
		this.timg = timg;
	}

	public String getTbewrite() {
		return tbewrite;
	}

	public void setTbewrite(String tbewrite) {
		this.tbewrite = tbewrite;
	}
}
