/*
 * Callback the interactor uses to return the parsed list or to report a rejected response.
 */
package com.bribeza.dsjy.app.chooseyhq;

import java.util.List;

public interface ChooseYhqOnGetDataListener {
    void onSuccess(List<ChooseYhqBean> list);
    void onFailed();
}
