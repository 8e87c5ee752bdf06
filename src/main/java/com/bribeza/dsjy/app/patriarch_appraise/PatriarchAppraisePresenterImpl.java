/*
 * Links the activity and the interactor. Calls from the screen go on to the interactor or back to
 * the view, and data from the interactor reaches the view through setItems. onResume and onFailed
 * do nothing, so a failed reply leaves the screen unchanged.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

public class PatriarchAppraisePresenterImpl implements OnGetDataListener, PatriarchAppPresenter{
	private PatriarchAppraiseView patriarchAppraiseView;
	private PatriarchAppraiseInteractor patriarchAppraiseInteractor;
	public PatriarchAppraisePresenterImpl(PatriarchAppraiseView patriarchAppraiseView){
		this.patriarchAppraiseView=patriarchAppraiseView;
		// Passes itself as the interactor's listener, so every reply comes back to this presenter.
		patriarchAppraiseInteractor=new PatriarchAppraiseInteractorImpl(this);
	}
	@Override
	public void onResume() {
		
	}
	@Override
	public void onSucess(PatriarchAppDataBean patriarchAppDataBean) {
		patriarchAppraiseView.setItems(patriarchAppDataBean);
	}
	@Override
	public void onFailed() {
		
	}
	@Override
	public void goToPatriarchDetails(int kid) {
		patriarchAppraiseView.goToPatriarchDetails(kid);
		
	}
	@Override
	public void getPatriarchAppBean(int tid) {
		patriarchAppraiseInteractor.getPatriarchApplist(tid);
		
	}

}
