/*
 * Holds the recommendation reply as Gson fills it from the JSON object, with field names matching
 * its keys: keyz, then num1/list1 for courses, num2/list2 for teachers and num3/list3 for
 * campuses.
 */
package com.bribeza.dsjy.app.recommend;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {
	private String keyz;
	/**
	 * The numN values stay strings; RecommendActivity.setItems parses each one and shows section N
	 * only when it equals 2.
	 */
	private String num1;
	private List<RecommendList1Bean> list1;
	private String num2;
	private List<RecommendList2Bean> list2;
	private String num3;
	private List<RecommendList3Bean> list3;

	public String getKeyz() {
		return keyz;
	}

	public void setKeyz(String keyz) {
		this.keyz = keyz;
	}

	public String getNum1() {
		return num1;
	}

	public void setNum1(String num1) {
		this.num1 = num1;
	}

	public List<RecommendList1Bean> getList1() {
		return list1;
	}

	public void setList1(List<RecommendList1Bean> list1) {
		this.list1 = list1;
	}

	public String getNum2() {
		return num2;
	}

	public void setNum2(String num2) {
		this.num2 = num2;
	}

	public List<RecommendList2Bean> getList2() {
		return list2;
	}

	public void setList2(List<RecommendList2Bean> list2) {
		this.list2 = list2;
	}

	public String getNum3() {
		return num3;
	}

	public void setNum3(String num3) {
		this.num3 = num3;
	}

	public List<RecommendList3Bean> getList3() {
		return list3;
	}

	public void setList3(List<RecommendList3Bean> list3) {
		this.list3 = list3;
	}

}
