/*
 * Presenter contract the buy screen calls to post a purchase.
 */
package com.bribeza.dsjy.app.weikebuy;

public interface WeiKePresent {
	void sendbuydata(String uid, String couserkid, String moneynumber,
			String mcla);

	void getbuyresult(String num);
}
