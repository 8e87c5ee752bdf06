/*
 * View contract: receive the loaded list, and receive a toggled entry's state and amount.
 */
package com.bribeza.dsjy.app.chooseyhq;

import java.util.List;

public interface ChooseYhqView {
    void getData(List<ChooseYhqBean> list);
    void getYid(Boolean choosed,int money);
}
