package com.bribeza.dsjy.app.pcenter_setings;

/**
 * 
 * <p>
 * Title: RePwdPresenter
 * </p>
 * <p>
 * Description:修改密码逻辑处理接口
 * </p>
 */
public interface RePwdPresenter {
	/**
	 * 
	 * 功能：修改原密码为新密码
	 * 
	 * @param pwdOld
	 *            原密码
	 * @param pwdNew
	 *            新密码
	 */
	public void repwd(String pwdOld, String pwdNew);

}
