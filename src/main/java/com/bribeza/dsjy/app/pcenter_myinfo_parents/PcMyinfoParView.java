/*
 * Contract for filling the screen with a list of profile values.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_parents;

import java.util.List;

public interface PcMyinfoParView {
	
	public void setParData(List<String> beanList);

}
