/*
 * Shows the load dialog and starts the interactor. On any result it hides the dialog and passes
 * the list, which may be null, to the view. Region picks are forwarded to the view unchanged.
 */
package com.bribeza.dsjy.app.area;

import java.util.HashMap;
import java.util.List;

public class AreaPresenterImpl implements AreaPresenter, AreaOnGetBeanDataListener {
    private AreaView view;
    private AreaInteractor interactor;

    public AreaPresenterImpl(AreaView view) {
        this.view = view;
        interactor= new AreaInteractorImpl(this);
    }

    @Override
    public void getAreaData(HashMap<String, String> list, String url) {
        view.showdialog();
        interactor.getAreaData(list,url);
    }

    @Override
    public void onSuccess(List<AreaBean> list) {
        view.hidedialog();
        view.setItems(list);

    }

    @Override
    public void onFailed() {

    }

    @Override
    public void goToDetailsArea(int regionid,String name) {
        view.goToDetails(regionid,name);
    }
}
