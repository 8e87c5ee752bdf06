/*
 * The text and time shown on the teacher's latest-post line, held as read-only strings.
 */
package com.bribeza.dsjy.app.teacher_details;

public class TeacherDlistBean {
	private String dcontent;
	private String dtimes;

	public String getDcontent() {
		return dcontent;
	}

	public String getDtimes() {
		return dtimes;
	}
}
