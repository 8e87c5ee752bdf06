/*
 * Model contract for the detail screen's three network requests.
 */
package com.bribeza.dsjc.app.weikeinfo;

public interface IWeikeInfoInter {
	void getData(String id);

	void getBuyData(String id);
	
	void zanorcai(String id,String kid,boolean zan);
}
