/*
 * Presenter contract the list screen calls to request a page by number.
 */
package com.bribeza.dsjc.app.myvedio;

public interface IMyVedioPersent {
	void getData(int page);
}
