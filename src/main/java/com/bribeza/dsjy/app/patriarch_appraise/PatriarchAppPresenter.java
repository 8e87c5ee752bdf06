/*
 * Calls the screen makes into its presenter: load data for a tid, or open the details for a kid.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

public interface PatriarchAppPresenter {
	void onResume();
	void getPatriarchAppBean(int tid);
	void goToPatriarchDetails(int kid);
}
