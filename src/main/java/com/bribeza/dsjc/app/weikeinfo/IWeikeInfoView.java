/*
 * View contract the presenter drives with parsed details, the video list, and the "num" value from
 * zanorcai.
 */
package com.bribeza.dsjc.app.weikeinfo;

import java.util.List;

public interface IWeikeInfoView {
	void SetWeikeInfo(WeikeInfoBean bean);
	void SetWeikeList(List<WeikeVedioBean> list);
	
	void SeeWeikeVideo(WeikeVedioBean bean);
	void showZanOrCai(int type);
}
