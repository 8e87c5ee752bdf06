/*
 * Holds eleven String properties as a mutable bean, each exposed through a getter and setter pair
 * that reads or writes its field directly, with no checks or conversion.
 */
package com.bribeza.dsjy.app.example;

public class Bean {
	/**
	 * Every field starts null and keeps whatever a setter last stored, null or empty included, so
	 * readers must handle null.
	 */
	private String did;
	private String dimage;
	private String dname;
	private String dkname;
	private String dcontent;
	private String dtimes;
	private String dimg;
	private String dhcount;
	private String ddcount;
	private String udzan;
	private String uhtie;

	/**
	 * Nothing ties the fields together: setting one never changes another, and with no equals or
	 * hashCode, two beans compare by identity.
	 */
	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public String getDimage() {
		return dimage;
	}

	public void setDimage(String dimage) {
		this.dimage = dimage;
	}

	public String getDname() {
		return dname;
	}

	public void setDname(String dname) {
		this.dname = dname;
	}

	public String getDkname() {
		return dkname;
	}

	public void setDkname(String dkname) {
		this.dkname = dkname;
	}

	public String getDcontent() {
		return dcontent;
	}

	public void setDcontent(String dcontent) {
		this.dcontent = dcontent;
	}

	public String getDtimes() {
		return dtimes;
	}

	public void setDtimes(String dtimes) {
		this.dtimes = dtimes;
	}

	public String getDimg() {
		return dimg;
	}

	public void setDimg(String dimg) {
		this.dimg = dimg;
	}

	public String getDhcount() {
		return dhcount;
	}

	public void setDhcount(String dhcount) {
		this.dhcount = dhcount;
	}

	public String getDdcount() {
		return ddcount;
	}

	public void setDdcount(String ddcount) {
		this.ddcount = ddcount;
	}

	public String getUdzan() {
		return udzan;
	}

	public void setUdzan(String udzan) {
		this.udzan = udzan;
	}

	public String getUhtie() {
		return uhtie;
	}

	public void setUhtie(String uhtie) {
		this.uhtie = uhtie;
	}

}
