/*
 * Actions the personal-center view asks of its presenter: show the avatar and refresh the balance.
 */
package com.bribeza.dsjy.app.personal_center;

public interface PersonalCenterPresenter {
    /**
     * 设置用户头像
     */
    void setUimgUrl();

    /**
     *         更新用户金额
     */
    void upPersonMessage();
}
