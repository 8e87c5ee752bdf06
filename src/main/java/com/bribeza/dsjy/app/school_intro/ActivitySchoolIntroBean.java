/*
 * Carries the keyz and url fields that Gson fills by name from the school introduction reply.
 */
package com.bribeza.dsjy.app.school_intro;

public class ActivitySchoolIntroBean {

	private String keyz;
	private String url;
	public String getKeyz() {
		return keyz;
	}
	public void setKeyz(String keyz) {
		this.keyz = keyz;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
