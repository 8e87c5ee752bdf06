/*
 * Passes feedback text from the view to an interactor it creates with itself as listener, and
 * forwards the interactor's result code to the view unchanged.
 */
package com.bribeza.dsjy.app.pcenter_setings;

public class FeedBackPresenterImpl implements FeedBackListener,FeedBackPresenter {

	private FeedBackView feedBackView;
	private FeedBackInteractor feedBackInteractor;
	public FeedBackPresenterImpl(FeedBackView feedBackView) {
		super();
		this.feedBackView = feedBackView;
		this.feedBackInteractor=new FeedBackImteractorImpl(this);
	}
	@Override
	public void sendData(String content) {
		feedBackInteractor.sendData(content);
	}

	@Override
	public void getResult(int num) {
		feedBackView.getResult(num);
	}

}
