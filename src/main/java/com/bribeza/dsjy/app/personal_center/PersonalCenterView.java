/*
 * What the presenter may update on the screen: the avatar url and the balance.
 */
package com.bribeza.dsjy.app.personal_center;

public interface PersonalCenterView {
    /**
     * 设置用户头像
     * @param uimgUrl
     */
    void setUimgUrl(String uimgUrl);

    void upMoney(String ymoney);
}
