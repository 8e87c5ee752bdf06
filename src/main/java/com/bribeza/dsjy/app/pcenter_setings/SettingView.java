/*
 * Interface with one method that hands an implementer a version string and a download URL.
 */
package com.bribeza.dsjy.app.pcenter_setings;

public interface SettingView {
	void getUpdata(String version,String downloadurl);
}
