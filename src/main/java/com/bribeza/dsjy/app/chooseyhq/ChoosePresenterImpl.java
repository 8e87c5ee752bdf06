/*
 * Links ChooseYhqView to ChooseInteractorImpl. It creates the interactor with itself as the
 * listener, passes loaded lists to the view, and forwards each selection toggle to the view's
 * getYid.
 */
package com.bribeza.dsjy.app.chooseyhq;

import java.util.List;

public class ChoosePresenterImpl implements ChoosePresenter, ChooseYhqOnGetDataListener {
    private ChooseYhqView chooseYhqView;
    private ChooseInteractor interactor;

    public ChoosePresenterImpl(ChooseYhqView chooseYhqView) {
        this.chooseYhqView = chooseYhqView;
        interactor = new ChooseInteractorImpl(this);
    }

    @Override
    public void getData() {
        interactor.getData();
    }

    @Override
    public void onSuccess(List<ChooseYhqBean> list) {
        chooseYhqView.getData(list);
    }

    /**
     * A rejected response leaves the view unchanged.
     */
    @Override
    public void onFailed() {

    }

    @Override
    public void getYhq(Boolean choosed, int money) {
        chooseYhqView.getYid(choosed,money);
    }
}
