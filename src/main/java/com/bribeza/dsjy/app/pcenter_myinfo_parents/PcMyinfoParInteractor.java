/*
 * Contract for fetching the current user's parent profile data.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_parents;

public interface PcMyinfoParInteractor {
	
	public void getParData();
	
}
