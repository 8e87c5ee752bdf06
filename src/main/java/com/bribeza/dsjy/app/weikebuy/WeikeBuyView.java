/*
 * Screen callback receiving the purchase code: "1" failure, "2" success.
 */
package com.bribeza.dsjy.app.weikebuy;

public interface WeikeBuyView {
	void getbuyresult(String num);
}
