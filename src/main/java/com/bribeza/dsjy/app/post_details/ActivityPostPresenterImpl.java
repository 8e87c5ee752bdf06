/*
 * Relays the screen's fetch request to ActivityPostInteractorImpl. As the interactor's listener,
 * it passes each returned bean, null included, to the view's setItems.
 */
package com.bribeza.dsjy.app.post_details;

public class ActivityPostPresenterImpl implements OnGetBeanListener,ActivityPostPresenter{

    private ActivityPostView	activityPostView;
    private ActivityPostInteractor activityPostInteractor;

    public ActivityPostPresenterImpl(ActivityPostView activityPostView) {
        this.activityPostView=activityPostView;
        // Passing this makes the interactor's callbacks land in this presenter.
        activityPostInteractor=new ActivityPostInteractorImpl(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void getPostDetailsBean(int did, int uid, int cids) {
        activityPostInteractor.getPostDetailsBean(did, uid, cids);
    }

    @Override
    public void onSuccess(ActivityPostBean activityPostBean) {
        activityPostView.setItems(activityPostBean);
    }

    @Override
    public void onFailed() {

    }
}
