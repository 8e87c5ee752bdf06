/*
 * One entry of the teacher's course list (klist), held as seven strings with getters only.
 * TeacherDetailsActivity hands a list of these to the course-list adapter.
 */
package com.bribeza.dsjy.app.teacher_details;

public class TeacherKlistBean {
	private String kid;
	private String kname;
	private String kmoney;
	private String knum;
	private String kstate;
	private String ktype;
	private String kzmoney;

	public String getKid() {
		return kid;
	}

	public String getKname() {
		return kname;
	}

	public String getKmoney() {
		return kmoney;
	}

	public String getKnum() {
		return knum;
	}

	public String getKstate() {
		return kstate;
	}

	public String getKtype() {
		return ktype;
	}

	public String getKzmoney() {
		return kzmoney;
	}
}
