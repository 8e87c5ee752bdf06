/*
 * Presenter contract: start the load, and pass on a selection toggle with its amount.
 */
package com.bribeza.dsjy.app.chooseyhq;

public interface ChoosePresenter {
    void getData();
    void getYhq(Boolean choosed, int money);
}
