/*
 * Contract for showing loaded course times or an error message.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_times;

import java.util.List;

public interface CurrTimesView {
	public void setData(List<CurrTimesBean> list, String msg);
}
