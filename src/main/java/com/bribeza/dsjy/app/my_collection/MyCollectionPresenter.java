package com.bribeza.dsjy.app.my_collection;

/**
 * 我的收藏表示层
 */
public interface MyCollectionPresenter {
    /**
     * 获取收藏的老师列表
     */
    public void getData();

    /**
     * 跳转老师详情页面
     * @param uid
     */
    public void goToTeacher(int uid);

    /**
     * 删除老师
     * @param uid,name
     */
    public void removeTeacher(int uid,String name);

    /**
     * 取消收藏
     * @param tid
     */
    public void removeTeacherFromView(int tid);
}
