/*
 * Sits between the fragment and the interactor. It reads the avatar url and the uid from
 * UserPreferences and starts the balance request. As the interactor's listener, it forwards the
 * returned balance to the view.
 */
package com.bribeza.dsjy.app.personal_center;

import com.bribeza.dsjc.utils.UserPreferences;

public class PersonalCenterPresenterImpl implements PersonalCenterPresenter,personLister {
    private PersonalCenterView personalCenterView;
    private PersonalCenterInteractor interactor;
    private static final String Tag="PersonalCenterPresenterImpl";
    public PersonalCenterPresenterImpl(PersonalCenterView personalCenterView) {
        this.personalCenterView = personalCenterView;
        // Passing this makes the presenter receive the interactor's upMoney callback.
        interactor=new PersonalCenterInteractorImpl(this);
    }

    /**
     * 设置用户头像
     */
    @Override
    public void setUimgUrl(){
        personalCenterView.setUimgUrl(UserPreferences.uimg);
    }


    /**
     * 刷新用户金额
     */
    @Override
    public void upPersonMessage() {
        interactor.updatePersonMessage(UserPreferences.uid);
    }

    @Override
    public void upMoney(PersonalBean personalBean) {
        personalCenterView.upMoney(personalBean.getYmoney());
    }
}
