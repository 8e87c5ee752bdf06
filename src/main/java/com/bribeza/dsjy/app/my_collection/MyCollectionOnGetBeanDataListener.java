package com.bribeza.dsjy.app.my_collection;

import java.util.List;

/**
 * 结果监听器
 */
public interface MyCollectionOnGetBeanDataListener {
    /**
     * 成功获取到数据
     * @param list
     */
    public void onSuccess(List<MyCollectionBean> list);

    /**
     * Receives the removal reply's num: 1 for failure, 2 for success.
     */
    public void getResult(int num);

    /**
     * 获取数据失败
     * @param text
     */
    public void onFailed(String text);
}
