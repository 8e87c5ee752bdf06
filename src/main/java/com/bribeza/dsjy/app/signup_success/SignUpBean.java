/*
 * Holds one teacher entry from the sign-up result, with every field kept as a String.
 * SignUpBeanAdapter reads most of these fields to fill a row. tid must hold an integer in decimal
 * text, because the adapter parses it with Integer.valueOf when the row is tapped.
 */
package com.bribeza.dsjy.app.signup_success;

public class SignUpBean {

	private String ztimg;
	private String zname;
	private String zkem;
	private String grade;
	private String lks;
	private String zmoney;
	private String zctype;
	/**
	 * Stored as text but treated as an int on tap: "42" becomes 42, while null or "4a" throws
	 * NumberFormatException.
	 */
	private String tid;
	private String ztui;
	private String zsage;
	private String zrens;
	private String zschool;
	private String zfen;
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getZtui() {
		return ztui;
	}
	public void setZtui(String ztui) {
		this.ztui = ztui;
	}
	public String getZschool() {
		return zschool;
	}
	public void setZschool(String zschool) {
		this.zschool = zschool;
	}
	public String getZtimg() {
		return ztimg;
	}
	public void setZtimg(String ztimg) {
		this.ztimg = ztimg;
	}
	public String getZname() {
		return zname;
	}
	public void setZname(String zname) {
		this.zname = zname;
	}
	public String getZkem() {
		return zkem;
	}
	public void setZkem(String zkem) {
		this.zkem = zkem;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getLks() {
		return lks;
	}
	public void setLks(String lks) {
		this.lks = lks;
	}
	public String getZmoney() {
		return zmoney;
	}
	public void setZmoney(String zmoney) {
		this.zmoney = zmoney;
	}
	public String getZctype() {
		return zctype;
	}
	public void setZctype(String zctype) {
		this.zctype = zctype;
	}
	public String getZsage() {
		return zsage;
	}
	public void setZsage(String zsage) {
		this.zsage = zsage;
	}
	public String getZrens() {
		return zrens;
	}
	public void setZrens(String zrens) {
		this.zrens = zrens;
	}
	public String getZfen() {
		return zfen;
	}
	public void setZfen(String zfen) {
		this.zfen = zfen;
	}
	
	
	
}
