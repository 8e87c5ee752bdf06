/*
 * An id and a name with a checked flag that starts false. id and checked can be changed through
 * setters, but name cannot.
 */
package com.bribeza.dsjy.app.teacher_manger;

public class TeacherCityBean {
	private String id;
	private String name;
	private boolean checked;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
