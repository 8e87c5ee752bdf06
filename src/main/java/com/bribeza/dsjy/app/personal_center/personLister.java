/*
 * Callback through which the interactor hands the parsed balance to the presenter.
 */
package com.bribeza.dsjy.app.personal_center;

public interface personLister {
    void upMoney(PersonalBean personalBean);
}
