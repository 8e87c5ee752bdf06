/*
 * Contract for posting a purchase; WeiKeInteractor implements it over HTTP.
 */
package com.bribeza.dsjy.app.weikebuy;

public interface WeiKeInter {
	void sendbuydata(String uid, String couserkid, String moneynumber,
			String mcla);
}
