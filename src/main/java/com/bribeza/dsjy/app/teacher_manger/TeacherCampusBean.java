/*
 * One campus parsed from the campus list answer: an id and a name, read-only.
 */
package com.bribeza.dsjy.app.teacher_manger;

public class TeacherCampusBean {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
