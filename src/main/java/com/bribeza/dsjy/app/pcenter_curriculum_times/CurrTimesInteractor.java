/*
 * Contract for fetching course-time records for a given id.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_times;

public interface CurrTimesInteractor {
	public void getData(String kid);
}
