/*
 * Four read-only strings for one appraisal, uname, uimg, ucontent and uhcontent;
 * AppraiseDetailsPlistBean reuses it unchanged.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

public class PatriarchAppPlistsBean {
	private String uname;
	private String uimg;
	private String ucontent;
	private String uhcontent;

	public String getUname() {
		return uname;
	}

	public String getUimg() {
		return uimg;
	}

	public String getUcontent() {
		return ucontent;
	}

	public String getUhcontent() {
		return uhcontent;
	}
}
