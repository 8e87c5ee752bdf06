package com.bribeza.dsjy.app.pcenter_setings;

/**
 * 
 * <p>
 * Title: RePwdAccessFinishedListener
 * </p>
 * <p>
 * Description:请求结果接口
 * </p>
 */
public interface RePwdAccessFinishedListener {
	// 修改成功，返回修改结果
	void onSuccess(int num);

	// 修改失败
	void onFailed(String msg);
}
