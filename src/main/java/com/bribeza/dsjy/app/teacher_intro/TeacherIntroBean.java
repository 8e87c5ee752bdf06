/*
 * Holds a teacher profile as Gson fills it from the whole reply object: the keyz status plus six
 * sections. Each section has a text field and a matching img field that holds comma-separated
 * image names.
 */
package com.bribeza.dsjy.app.teacher_intro;

//教师详细介绍列表
public class TeacherIntroBean {
	/**
	 * Status code read from the same reply; the interactor treats 2 as success.
	 */
	private String keyz;
	private String wep;
	private String wepimg;
	private String hoa;
	private String hoaimg;
	private String bewrite;
	private String bewriteimg;
	private String range;
	private String rangeimg;
	/**
	 * Named casee because case is a Java keyword. Gson matches by field name, so the interactor
	 * copies the reply's case value in by hand.
	 */
	private String casee;
	private String caseimg;
	private String exp;
	private String expimg;
	
	public String getKeyz() {
		return keyz;
	}
	public void setKeyz(String keyz) {
		this.keyz = keyz;
	}
	
	public String getWep() {
		return wep;
	}
	public void setWep(String wep) {
		this.wep = wep;
	}
	public String getWepimg() {
		return wepimg;
	}
	public void setWepimg(String wepimg) {
		this.wepimg = wepimg;
	}
	public String getHoa() {
		return hoa;
	}
	public void setHoa(String hoa) {
		this.hoa = hoa;
	}
	public String getHoaimg() {
		return hoaimg;
	}
	public void setHoaimg(String hoaimg) {
		this.hoaimg = hoaimg;
	}
	public String getBewrite() {
		return bewrite;
	}
	public void setBewrite(String bewrite) {
		this.bewrite = bewrite;
	}
	public String getBewriteimg() {
		return bewriteimg;
	}
	public void setBewriteimg(String bewriteimg) {
		this.bewriteimg = bewriteimg;
	}
	public String getRange() {
		return range;
	}
	public void setRange(String range) {
		this.range = range;
	}
	public String getRangeimg() {
		return rangeimg;
	}
	public void setRangeimg(String rangeimg) {
		this.rangeimg = rangeimg;
	}
	public String getCasee() {
		return casee;
	}
	public void setCasee(String casee) {
		this.casee = casee;
	}
	public String getCaseimg() {
		return caseimg;
	}
	/**
	 * The parameter is named differently from the field, but it still sets caseimg, which Gson
	 * fills from the caseimg key.
	 */
	public void setCaseimg(String caseeimg) {
		this.caseimg = caseeimg;
	}
	public String getExp() {
		return exp;
	}
	public void setExp(String exp) {
		this.exp = exp;
	}
	public String getExpimg() {
		return expimg;
	}
	public void setExpimg(String expimg) {
		this.expimg = expimg;
	}
	
}
