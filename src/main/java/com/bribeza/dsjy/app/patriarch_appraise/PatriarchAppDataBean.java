/*
 * Holds one parsed reply for the appraisal screen. PatriarchAppraiseInteractorImpl has Gson fill
 * it from the whole reply object, matching JSON keys to these field names. Every score and count
 * arrives as a String and is parsed only later, in PatriarchAppraiseActivity.setItems, so a key
 * missing from the reply leaves its field null.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

import java.util.List;

public class PatriarchAppDataBean {

	private String zhub;
	private String shir;
	private String beik;
	private String xiaoq;
	private String fuw;
	private String zongf;
	private String zpj;
	private String jpj;
	private String pnum;
	/**
	 * Course entries for the main list; setItems adds them only when pnum parses to 2.
	 */
	private List<PatriarchAppPlistBean> plist;
	public String getZhub() {
		return zhub;
	}
	public void setZhub(String zhub) {
		this.zhub = zhub;
	}
	public String getShir() {
		return shir;
	}
	public void setShir(String shir) {
		this.shir = shir;
	}
	public String getBeik() {
		return beik;
	}
	public void setBeik(String beik) {
		this.beik = beik;
	}
	public String getXiaoq() {
		return xiaoq;
	}
	public void setXiaoq(String xiaoq) {
		this.xiaoq = xiaoq;
	}
	public String getFuw() {
		return fuw;
	}
	public void setFuw(String fuw) {
		this.fuw = fuw;
	}
	public String getZongf() {
		return zongf;
	}
	public void setZongf(String zongf) {
		this.zongf = zongf;
	}
	public String getZpj() {
		return zpj;
	}
	public void setZpj(String zpj) {
		this.zpj = zpj;
	}
	public String getJpj() {
		return jpj;
	}
	public void setJpj(String jpj) {
		this.jpj = jpj;
	}
	public String getPnum() {
		return pnum;
	}
	public void setPnum(String pnum) {
		this.pnum = pnum;
	}
	public List<PatriarchAppPlistBean> getPlist() {
		return plist;
	}
	public void setPlist(List<PatriarchAppPlistBean> plist) {
		this.plist = plist;
	}
}
