/*
 * Contract for requesting a user's current balance from the server by uid.
 */
package com.bribeza.dsjy.app.personal_center;

public interface PersonalCenterInteractor {
    /**
     *         更新用户金额
     */
    void updatePersonMessage(String uid);
}
