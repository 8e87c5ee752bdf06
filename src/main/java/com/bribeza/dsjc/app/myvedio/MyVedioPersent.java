/*
 * Presenter joining the list screen to its model. It creates MyVedioInter with itself as listener
 * and adds the signed-in user's id from UserPreferences to each page request. Results go straight
 * on to the view.
 */
package com.bribeza.dsjc.app.myvedio;

import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.app.weike.WeikeBean;

import java.util.List;

public class MyVedioPersent implements IMyVeditLister, IMyVedioPersent {
	private IMyVedioInter inter;
	private IMyVedioView view;

	MyVedioPersent(IMyVedioView view) {
		inter = new MyVedioInter(this);
		this.view = view;
	}

	@Override
	public void getList(List<WeikeBean> list) {
		view.getList(list);
	}

	@Override
	public void getData(int page) {
		inter.getData(page, UserPreferences.uid);
	}

}
