/*
 * View contract: receive one loaded page, or open one item's detail screen by id.
 */
package com.bribeza.dsjc.app.myvedio;

import com.bribeza.dsjy.app.weike.WeikeBean;

import java.util.List;

public interface IMyVedioView {
	void getList(List<WeikeBean> list);

	void gotoWeikeInfo(String id);
}
