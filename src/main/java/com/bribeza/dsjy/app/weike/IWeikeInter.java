/*
 * Contract for a paged, filtered list request; WeiKeBannerListInter implements it.
 */
package com.bribeza.dsjy.app.weike;

public interface IWeikeInter {
	public void getList(String nji, String xke, String title, int page);
}
