/*
 * Callbacks that receive the loaded region list or a failure signal.
 */
package com.bribeza.dsjy.app.area;

import java.util.List;

public interface AreaOnGetBeanDataListener{
    public void onSuccess(List<AreaBean> list);
    public void onFailed();
}
