package com.bribeza.dsjy.app.my_collection;

import java.util.List;

/**
 * getResult gets 1 on failure and 2 on success; other values show nothing.
 */
public interface MyCollectionView {
    /**
     * 设置listView
     * @param list
     */
    public void setItems(List<MyCollectionBean> list);

    /**
     * 跳转老师详情
     * @param uid
     */
    public void goToTeacher(int uid);

    /**
     * 删除老师
     * @param uid,name
     */
    public void removeTeacher(int uid, String name);

    /**
     * 取消收藏后的返回结果
     */
    public void getResult(int num);

    /**
     * 请求失败时显示提示
     * @param msg
     */
    public void failedResult(String msg);

}
