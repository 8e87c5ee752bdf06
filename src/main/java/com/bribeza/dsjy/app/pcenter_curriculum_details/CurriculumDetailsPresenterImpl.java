/*
 * Forwards the fragment's request to an interactor created with this presenter as its listener.
 * Each outcome becomes one setData call: the bean with a null message, or a null bean with the
 * message.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_details;

/*家长班级课程详情Presenter层实现*/
public class CurriculumDetailsPresenterImpl implements CurriculumDetailsPresenter,CurriculumDetailsAccessFinishedListener{
	
	private CurriculumDetailsView view;
	private CurriculumDetailsInteractor interactor;
	
	public CurriculumDetailsPresenterImpl(CurriculumDetailsView view) {
		this.view = view;
		interactor = new CurriculumDetailsInteractorImpl(this);
	}

	@Override
	public void onSuccess(CurriculumDetailsBean bean) {
		view.setData(bean, null);
	}

	@Override
	public void onFailed(String msg) {
		view.setData(null, msg);
	}

	@Override
	public void getData(String kid) {
		interactor.getData(kid);
	}

	
	
}
