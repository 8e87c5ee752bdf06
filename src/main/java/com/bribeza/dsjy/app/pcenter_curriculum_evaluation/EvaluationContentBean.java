/*
 * Holds two text values, content and uhcontent, as a plain bean with getters and setters and no
 * other logic.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

public class EvaluationContentBean {
	private String content;
	private String uhcontent;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUhcontent() {
		return uhcontent;
	}

	public void setUhcontent(String uhcontent) {
		this.uhcontent = uhcontent;
	}

}
