/*
 * Interface with one no-argument void method, so any result must reach callers by some path other
 * than a return value.
 */
package com.bribeza.dsjy.app.pcenter_setings;

public interface UpDataInter {
	void getUpData();

}
