/*
 * Callback through which the model returns parsed details, the video list and the "num" value to
 * the presenter.
 */
package com.bribeza.dsjc.app.weikeinfo;

import java.util.List;

public interface IweikeInfoLister {
	void getInfoData(WeikeInfoBean bean);
	void getVeidData(List<WeikeVedioBean> list);
	void getZanOrCai(int type);
}
