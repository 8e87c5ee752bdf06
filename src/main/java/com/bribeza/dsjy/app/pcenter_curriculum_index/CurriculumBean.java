/*
 * Carries one course as Gson decodes it from the course list response; every field is a string, so
 * numbers such as price and hour count stay text.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_index;

public class CurriculumBean {

	/**
	 * Field names must match the JSON keys, since no annotations are present and Gson maps by
	 * field name.
	 */
	private String kcid;
	private String kctype; // 左上角课程标签显示图片，后台直接判读直接显示，客户端找到图片资源显示图片
	private String kcname;
	private String kcmoney; // 单位元
	private String kcnum;// 总课时

	public String getKcid() {
		return kcid;
	}

	public void setKcid(String kcid) {
		this.kcid = kcid;
	}

	public String getKctype() {
		return kctype;
	}

	public void setKctype(String kctype) {
		this.kctype = kctype;
	}

	public String getKcname() {
		return kcname;
	}

	public void setKcname(String kcname) {
		this.kcname = kcname;
	}

	public String getKcmoney() {
		return kcmoney;
	}

	public void setKcmoney(String kcmoney) {
		this.kcmoney = kcmoney;
	}

	public String getKcnum() {
		return kcnum;
	}

	public void setKcnum(String kcnum) {
		this.kcnum = kcnum;
	}

	@Override
	public String toString() {
		return "CurriculumBean [kcid=" + kcid + ", kctype=" + kctype
				+ ", kcname=" + kcname + ", kcmoney=" + kcmoney + ", kcnum="
				+ kcnum + "]";
	}

}
