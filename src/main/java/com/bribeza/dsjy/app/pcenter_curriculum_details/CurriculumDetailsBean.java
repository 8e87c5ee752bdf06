/*
 * Holds one course's details as twelve strings. CurriculumDetailsInteractorImpl fills them one at
 * a time from the reply's top-level keys of the same names, and the details fragment reads them.
 * Counts, price and type stay strings here, and the fragment formats them, parsing only ktype into
 * a number.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_details;

/*家长班级课程详情JavaBean*/
public class CurriculumDetailsBean {
	private String kid;
	private String kname;
	private String knji;
	private String knum;
	private String kmoney;
	private String knumber;
	private String ktname;
	/**
	 * The fragment parses this with Integer.valueOf and maps the values 1 to 4 to labels.
	 */
	private String ktype;
	private String kschool;
	private String kaddr;
	private String kbewrite;
	private String kimg;
	
	public String getKid() {
		return kid;
	}
	public void setKid(String kid) {
		this.kid = kid;
	}
	public String getKname() {
		return kname;
	}
	public void setKname(String kname) {
		this.kname = kname;
	}
	public String getKnji() {
		return knji;
	}
	public void setKnji(String knji) {
		this.knji = knji;
	}
	public String getKnum() {
		return knum;
	}
	public void setKnum(String knum) {
		this.knum = knum;
	}
	public String getKmoney() {
		return kmoney;
	}
	public void setKmoney(String kmoney) {
		this.kmoney = kmoney;
	}
	public String getKnumber() {
		return knumber;
	}
	public void setKnumber(String knumber) {
		this.knumber = knumber;
	}
	public String getKtname() {
		return ktname;
	}
	public void setKtname(String ktname) {
		this.ktname = ktname;
	}
	public String getKtype() {
		return ktype;
	}
	public void setKtype(String ktype) {
		this.ktype = ktype;
	}
	public String getKschool() {
		return kschool;
	}
	public void setKschool(String kschool) {
		this.kschool = kschool;
	}
	public String getKaddr() {
		return kaddr;
	}
	public void setKaddr(String kaddr) {
		this.kaddr = kaddr;
	}
	public String getKbewrite() {
		return kbewrite;
	}
	public void setKbewrite(String kbewrite) {
		this.kbewrite = kbewrite;
	}
	public String getKimg() {
		return kimg;
	}
	public void setKimg(String kimg) {
		this.kimg = kimg;
	}
	/**
	 * Lists all twelve fields as name=value pairs in declaration order.
	 */
	@Override
	public String toString() {
		return "CurriculumDetailsBean [kid=" + kid + ", kname=" + kname
				+ ", knji=" + knji + ", knum=" + knum + ", kmoney=" + kmoney
				+ ", knumber=" + knumber + ", ktname=" + ktname + ", ktype="
				+ ktype + ", kschool=" + kschool + ", kaddr=" + kaddr
				+ ", kbewrite=" + kbewrite + ", kimg=" + kimg + "]";
	}
	
	
	
}
