/*
 * An image string and a url string, both read-only.
 */
package com.bribeza.dsjy.app.weike;

public class BlistBean {
	private String img;
	private String url;

	public String getImg() {
		return img;
	}

	public String getUrl() {
		return url;
	}
}
