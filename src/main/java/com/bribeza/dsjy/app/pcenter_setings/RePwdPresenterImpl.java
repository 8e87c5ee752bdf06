package com.bribeza.dsjy.app.pcenter_setings;

import com.bribeza.dsjc.utils.UserPreferences;

/**
 * 
 * <p>
 * Title: RePwdPresenterImpl
 * </p>
 * <p>
 * Description:修改密码逻辑处理实现类
 * </p>
 */
public class RePwdPresenterImpl implements RePwdAccessFinishedListener,
		RePwdPresenter {

	private RePwdView view; // 修改密码显示
	private RePwdInteractor interactor;// 修改密码业务逻辑

	public RePwdPresenterImpl(RePwdView view) {
		super();
		this.view = view;
		this.interactor = new RePwdInteractorImpl(this);
	}

	/**
	 * 
	 * 功能：修改原密码为新密码
	 * 
	 * @param pwdOld
	 *            原密码
	 * @param pwdNew
	 *            新密码
	 */
	@Override
	public void repwd(String pwdOld, String pwdNew) {
		interactor.repwd(UserPreferences.account, pwdOld, pwdNew);
	}

	/**
	 * 
	 * 功能：修改成功
	 * 
	 * @param num
	 *            处理标识
	 */
	@Override
	public void onSuccess(int num) {
		view.repwdResult(num, null);
	}

	/**
	 * 
	 * 功能：修改失败
	 * 
	 * @param msg
	 *            错误信息
	 */
	@Override
	public void onFailed(String msg) {
		view.repwdResult(0, msg);
	}
}
