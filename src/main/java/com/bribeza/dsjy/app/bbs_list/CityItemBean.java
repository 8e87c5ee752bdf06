/*
 * An id and name pair that can only be read.
 */
package com.bribeza.dsjy.app.bbs_list;

public class CityItemBean {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
