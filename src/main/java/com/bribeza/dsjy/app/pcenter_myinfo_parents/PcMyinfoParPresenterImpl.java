package com.bribeza.dsjy.app.pcenter_myinfo_parents;

import java.util.List;

public class PcMyinfoParPresenterImpl implements PcMyinfoParPresenter,PcMyinfoParGetFinishedListener {
	
	private PcMyinfoParView pcMyinfoParView;
	private PcMyinfoParInteractor pcMyinfoParInteractor;
	
	public PcMyinfoParPresenterImpl(PcMyinfoParView pcMyinfoParView) {
		this.pcMyinfoParView = pcMyinfoParView;
		this.pcMyinfoParInteractor = new PcMyinfoParInteractorImpl(this);
	}

	@Override
	public void onSuccess(List<String> beanList) {
		// Null comes from the interactor's start callback; it is dropped so
		// setParData never sees it.
		if(beanList != null){
			pcMyinfoParView.setParData(beanList);
		}
	}

	@Override
	public void onFailed() {
		
	}

	@Override
	public void getParData() {
		pcMyinfoParInteractor.getParData();
	}

}
