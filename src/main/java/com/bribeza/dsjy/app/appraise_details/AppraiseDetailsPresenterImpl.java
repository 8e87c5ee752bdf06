/*
 * Sits between the view and the interactor. It creates the interactor with itself as listener and
 * forwards every onSucess list to the view, null included.
 */
package com.bribeza.dsjy.app.appraise_details;

import java.util.List;

public class AppraiseDetailsPresenterImpl implements AppraiseDetailsPresenter,OnGetAppraiseDetailsDataListener {

    private AppraiseDetailsPView appraiseDetailsPView;
    private AppraiseDetailsInteractor appraiseDetailsInteractor;

    public AppraiseDetailsPresenterImpl(AppraiseDetailsPView appraiseDetailsPView) {
        this.appraiseDetailsPView = appraiseDetailsPView;
        appraiseDetailsInteractor = new AppraiseDetailsInteractorImpl(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSucess(List<AppraiseDetailsPlistBean> list) {
        appraiseDetailsPView.setItems(list);
    }

    /**
     * onFailed does nothing, so a keyz other than 2 leaves the screen unchanged.
     */
    @Override
    public void onFailed() {
    }

    @Override
    public void getAppraiseDetailsData(int kid) {
        appraiseDetailsInteractor.getBeanData(kid);
    }
}
