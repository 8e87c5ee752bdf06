package com.bribeza.dsjy.app.pcenter_setings;

/**
 * 
 * <p>
 * Title: RePwdInteractor
 * </p>
 * <p>
 * Description:修改密码业务逻辑处理接口
 * </p>
 */
public interface RePwdInteractor {
	/**
	 * 
	 * 功能：修改原密码为新密码
	 * 
	 * @param utel
	 *            用户名，手机号
	 * @param pwdOld
	 *            原密码
	 * @param pwdNew
	 *            新密码
	 */
	public void repwd(String utel, String pwdOld, String pwdNew);
}
