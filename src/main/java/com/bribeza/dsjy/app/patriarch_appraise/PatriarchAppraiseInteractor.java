/*
 * Fetches appraisal data for a tid and reports the result through OnGetDataListener.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

public interface PatriarchAppraiseInteractor {
	void getPatriarchApplist(int tid);

}
