/*
 * Presenter contract the detail screen calls; each method starts one model request.
 */
package com.bribeza.dsjc.app.weikeinfo;

public interface IWeikeInfoParents {
	void getData(String id);

	void setZanOrCai(String zaid, Boolean zan);
	
	void getBuyData(String id);
}
