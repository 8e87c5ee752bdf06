package com.bribeza.dsjy.app.login;

/**
 * @Description:注册接口类
 */
public interface RegisterInteractor {
	/**
	 * @Description:验证手机号
	 * @param utel
	 */
	public void registerCheckPhoneNumber(String utel);
	/**
	 * @Description:注册
	 * @param utel
	 * @param yzm
	 * @param pwd
	 * @param tjm
	 * @param bs
	 */
	public void register(String utel, String yzm, String pwd, String tjm, String bs);
}
