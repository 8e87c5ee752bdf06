package com.bribeza.dsjy.app.my_collection;

/**
 * 我的收藏界面数据交互层
 */
public interface MyCollectionInteractor {
    /**
     * 获取我的收藏的列表信息
     */
    public void getData();

    /**
     * 取消收藏
     * @param tid
     */
    public void removeTeacherFromView(int tid);
}
