/*
 * Callback contract that receives a fetched list of WeikeBean items.
 */
package com.bribeza.dsjy.app.weike;

import java.util.List;

public interface IWeikeLister {
	public void onGetDataSuccess(List<WeikeBean> list);
}
