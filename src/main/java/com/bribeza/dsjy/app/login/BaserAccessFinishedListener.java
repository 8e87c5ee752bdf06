package com.bribeza.dsjy.app.login;

/**
 * 说明: 用户登录或注册相关网络请求的回调接口
 */
public interface BaserAccessFinishedListener {
}
