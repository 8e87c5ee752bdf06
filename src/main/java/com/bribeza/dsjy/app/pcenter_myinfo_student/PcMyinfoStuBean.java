/*
 * Five read-only profile strings, uname, uschool, unji, uone and utwo, which the presenter hands
 * to the view when a load succeeds.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_student;

/**
 * 我的资料 (umzset list)
 */
public class PcMyinfoStuBean {
	private String uname;
	private String uschool;
	private String unji;
	private String uone;
	private String utwo;

	public String getUname() {
		return uname;
	}

	public String getUschool() {
		return uschool;
	}

	public String getUnji() {
		return unji;
	}

	public String getUone() {
		return uone;
	}

	public String getUtwo() {
		return utwo;
	}
}
