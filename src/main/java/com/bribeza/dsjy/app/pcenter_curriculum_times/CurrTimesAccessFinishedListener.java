/*
 * Reports an interactor's result: parsed course-time records, or a failure message.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_times;

import java.util.List;

public interface CurrTimesAccessFinishedListener {
	public void onSuccess(List<CurrTimesBean> list);
	public void onFailed(String msg);
}
