/*
 * Five read-only strings about one course, starting with kid, plus the plists list of
 * PatriarchAppPlistsBean entries, one for each appraisal.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

import java.util.List;

/**
 * 一门课程的家长评价
 */
public class PatriarchAppPlistBean {
	private String kid;
	private String pname;
	private String ptimes;
	private String ptype;
	private String pcount;
	private List<PatriarchAppPlistsBean> plists;

	public String getKid() {
		return kid;
	}

	public String getPname() {
		return pname;
	}

	public String getPtimes() {
		return ptimes;
	}

	public String getPtype() {
		return ptype;
	}

	public String getPcount() {
		return pcount;
	}

	/**
	 * Returns the held list itself, so changes made to it show through this bean.
	 */
	public List<PatriarchAppPlistsBean> getPlists() {
		return plists;
	}
}
