/*
 * Callbacks through which LoginInteractorImpl reports login outcomes and the region lookup,
 * passing region id and name on success.
 */
package com.bribeza.dsjy.app.login;

/**
 * 说明：用户登录画面网络请求回调接口
 */
public interface LoginAccessFinishedListener extends BaserAccessFinishedListener {
    void onLoginFailed(String msg);
    void onLoginSuccess(String regid, String regn, LoginBean loginBean);
    void onLoginFailedCache(String msg);
    void getIpfailed();
    void getIpSuccess(String regid, String regn);
}
