/*
 * Screen actions the presenter calls: fill the page with data, or open one entry's details.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

public interface PatriarchAppraiseView {
	public void setItems(PatriarchAppDataBean patriarchAppDataBean);
	public void goToPatriarchDetails(int kid);

}
