/*
 * Holds one teacher entry as Gson builds it from the list array in TeacherInteractorImpl. Field
 * names must match the JSON keys, since no naming annotations are used. Every field is a string,
 * including the numeric ones.
 */
package com.bribeza.dsjy.app.teacher_manger;

public class TeacherListBean {
	/**
	 * TeacherAdapter parses tid with Integer.valueOf before opening details.
	 */
	private String tid;
	private String ztimg;
	private String zname;
	/**
	 * May be null or empty, in which case TeacherAdapter shows 0.
	 */
	private String zmoney;
	private String zkem;
	private String zfen;
	private String zschool;
	private String zsage;
	private String zrens;
	/**
	 * Numeric codes kept as text: TeacherAdapter handles ztui 1 or 2 and zctype 1 to 3.
	 */
	private String ztui;
	private String zctype;
	private String grade;

	public String getZctype() {
		return zctype;
	}

	public void setZctype(String zctype) {
		this.zctype = zctype;
	}

	public String getZtui() {
		return ztui;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setZtui(String ztui) {
		this.ztui = ztui;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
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

	public String getZmoney() {
		return zmoney;
	}

	public void setZmoney(String zmoney) {
		this.zmoney = zmoney;
	}

	public String getZkem() {
		return zkem;
	}

	public void setZkem(String zkem) {
		this.zkem = zkem;
	}

	public String getZfen() {
		return zfen;
	}

	public void setZfen(String zfen) {
		this.zfen = zfen;
	}

	public String getZschool() {
		return zschool;
	}

	public void setZschool(String zschool) {
		this.zschool = zschool;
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
}
