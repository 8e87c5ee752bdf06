/*
 * Evaluated course: to the pending-course fields it adds a total score kept as a string and the
 * list of evaluation contents, of which the adapter shows only the first.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

import java.util.List;

public class CurriculumevaluatedBean extends CurriculumEvaluateBean {
	
	private String zcount;
	private List<EvaluationContentBean> ylists;
	
	/** 总分数 */
	public String getZcount() {
		return zcount;
	}
	public void setZcount(String zcount) {
		this.zcount = zcount;
	}
	/** 评价内容集合 */
	public List<EvaluationContentBean> getYlists() {
		return ylists;
	}
	public void setYlists(List<EvaluationContentBean> ylists) {
		this.ylists = ylists;
	}
	
}
