package com.bribeza.dsjy.app.bootsrap;

/**
 * Decides where the splash screen goes after its delay.
 */
public interface BootstrapInteractor {
	/**
	 *@param type ,启动类型，1、进行登录，2、进入登录页
	 */
	public void onLoading(int type);

	/** Stops the wait, so the splash goes nowhere once it is gone. */
	public void cancel();
}
