/*
 * Callback through which loaded regions are handed to the choosing screen.
 */
package com.bribeza.dsjy.app.bbs_list;

import java.util.List;

public interface CityView {

	void setItem(List<CityItemBean> list);

}
