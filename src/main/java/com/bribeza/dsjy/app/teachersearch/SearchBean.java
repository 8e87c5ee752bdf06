/*
 * A plain pair of id and content strings, both readable and settable.
 */
package com.bribeza.dsjy.app.teachersearch;

public class SearchBean {
	private String id;
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
