/*
 * Presenter contract that starts a banner fetch for the given filters and page.
 */
package com.bribeza.dsjy.app.weike;

public interface WeiKeBannerPresenter {
	public void getData(String nji, String xke, String title, int page);
}
