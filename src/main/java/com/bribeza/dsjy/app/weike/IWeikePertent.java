/*
 * Presenter contract for fetching a filtered page of items and opening one item by its id.
 */
package com.bribeza.dsjy.app.weike;

public interface IWeikePertent {
	public void getData(String nji, String kem, String title, int page);
	public void gotoWeikeInfo(String id);
}
