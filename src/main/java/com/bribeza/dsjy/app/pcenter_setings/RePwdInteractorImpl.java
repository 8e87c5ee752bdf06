package com.bribeza.dsjy.app.pcenter_setings;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * <p>
 * Title: RePwdInteractorImpl
 * </p>
 * <p>
 * Description:修改密码业务逻辑处理接口实现类
 * </p>
 */
public class RePwdInteractorImpl implements HttpClient.HttpCallBack, RePwdInteractor {
	private RePwdAccessFinishedListener listener;// 事件反馈接口;

	public RePwdInteractorImpl(RePwdAccessFinishedListener listener) {
		super();
		this.listener = listener;
	}

	/**
	 * 
	 * 功能：验证成功回调方法
	 * 
	 * @param jsonObject
	 *            返回的数据对象
	 * @param accessId
	 *            操作类型
	 */
	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {
		switch (accessId) {
		case BASEString.NET_BASE:// 修改返回处理。
			try {
				int num = jsonObject.getInt("num");
				listener.onSuccess(num);
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onFailed("数据解析失败");
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 
	 * 功能：网络请求错误返回
	 * 
	 * @param error
	 *            HttpException
	 * @param msg
	 *            错误信息
	 * @param accessId
	 *            操作类型
	 */
	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		listener.onFailed("网络请求失败");
	}

	/**
	 * 
	 * 功能：开始请求
	 * 
	 * @param accessId
	 *            操作类型
	 */
	@Override
	public void onStart(int accessId) {
		listener.onFailed(" ");
	}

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
	@Override
	public void repwd(String utel, String pwdOld, String pwdNew) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("tel", utel);
		params.addBodyParameter("oldpwd", pwdOld);
		params.addBodyParameter("oewpwd", pwdNew);
		Log.e("RePwdInteractorImpl", String.valueOf(utel));
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umuppwdd",
				params, false);
	}
}
