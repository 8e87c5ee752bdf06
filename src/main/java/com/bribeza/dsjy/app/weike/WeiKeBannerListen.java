/*
 * Receives banner items, or null when there are none or the request failed.
 */
package com.bribeza.dsjy.app.weike;

import java.util.List;

public interface WeiKeBannerListen {
	public void onGetDataSuccess(List<BlistBean> list);
}
