/*
 * Carries one entry's string fields plus a checked flag. sid and snum can only be read, while
 * stitle, smoney, svedio and checked can also be set, so a list can tick entries in place.
 */
package com.bribeza.dsjc.app.weikeinfo;

public class WeikeVedioBean {
	private String sid;
	private String stitle;
	private String smoney;
	private String snum;
	private String svedio;
	/**
	 * As a primitive it starts false, unlike the string fields, which start null.
	 */
	private boolean checked;

	public String getSid() {
		return sid;
	}

	public String getStitle() {
		return stitle;
	}

	public void setStitle(String stitle) {
		this.stitle = stitle;
	}

	public String getSmoney() {
		return smoney;
	}

	public void setSmoney(String smoney) {
		this.smoney = smoney;
	}

	public String getSnum() {
		return snum;
	}

	public String getSvedio() {
		return svedio;
	}

	public void setSvedio(String svedio) {
		this.svedio = svedio;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
