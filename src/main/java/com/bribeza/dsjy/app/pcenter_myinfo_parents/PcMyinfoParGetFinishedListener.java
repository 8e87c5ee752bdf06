/*
 * Reports a loaded list of parent profile values, or a failure without details.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_parents;

import java.util.List;

public interface PcMyinfoParGetFinishedListener {
	
	public void onSuccess(List<String> beanList);
	
	public void onFailed();

}
