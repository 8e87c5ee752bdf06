/*
 * Contract the screen calls to request course times for an id.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_times;

public interface CurrTimesPresenter {
	public void getData(String kid);
}
