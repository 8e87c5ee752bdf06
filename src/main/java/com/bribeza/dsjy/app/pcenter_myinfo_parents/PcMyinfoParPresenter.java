/*
 * Contract the fragment calls to start loading parent profile data.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_parents;

public interface PcMyinfoParPresenter {
	
	public void getParData();
}
