/*
 * Callback that delivers either a parsed PatriarchAppDataBean or a failure from the interactor.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

public interface OnGetDataListener {
	public void onSucess(PatriarchAppDataBean patriarchAppDataBean);
	public void onFailed();
}
