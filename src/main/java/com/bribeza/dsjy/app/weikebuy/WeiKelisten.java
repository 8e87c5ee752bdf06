/*
 * Callback through which the interactor passes the server's result code.
 */
package com.bribeza.dsjy.app.weikebuy;

public interface WeiKelisten {
	void onSuccessGetResult(String msg);
}
