/*
 * An id and a name, as strings with getters only.
 */
package com.bribeza.dsjy.app.recommend;

public class RecommendList3Bean {
	private String sid;
	private String sname;

	public String getSid() {
		return sid;
	}

	public String getSname() {
		return sname;
	}
}
