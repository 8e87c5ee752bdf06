package com.bribeza.dsjy.app.pcenter_setings;

/**
 * 
 * <p>
 * Title: RePwdView
 * </p>
 * <p>
 * Description:修改密码界面展示接口
 * </p>
 */
public interface RePwdView {
	/**
	 * 功能：修改结果返回
	 * 
	 * @param num
	 *            1、失败 2、成功 3、原密码错误
	 * @param msg
	 *            错误信息提示
	 */
	public void repwdResult(int num, String msg);
}
