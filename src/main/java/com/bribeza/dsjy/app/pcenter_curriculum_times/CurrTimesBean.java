/*
 * Holds one course-time record. Gson fills it from the server's list entries by field name, so
 * these field names must match the JSON keys.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_times;

public class CurrTimesBean {

	private String course_time_id;
	private String course_time_cid;
	private String course_time_time;
	/**
	 * Numeric status read by the adapter; 1 to 4 get labels and other values show blank.
	 */
	private int course_time_state;
	
	public String getCourse_time_id() {
		return course_time_id;
	}
	public void setCourse_time_id(String course_time_id) {
		this.course_time_id = course_time_id;
	}
	public String getCourse_time_cid() {
		return course_time_cid;
	}
	public void setCourse_time_cid(String course_time_cid) {
		this.course_time_cid = course_time_cid;
	}
	public String getCourse_time_time() {
		return course_time_time;
	}
	public void setCourse_time_time(String course_time_time) {
		this.course_time_time = course_time_time;
	}
	public int getCourse_time_state() {
		return course_time_state;
	}
	public void setCourse_time_state(int course_time_state) {
		this.course_time_state = course_time_state;
	}
	
	
}
