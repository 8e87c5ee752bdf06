/*
 * Sends the login, registration, phone-check, password-reset and region requests, each as body
 * parameters on a fresh HttpClient with this object as callback and its own access id. onSuccess
 * and onFailure switch on that id, read the JSON reply's "num" and other keys, and pass the result
 * to one of four listener fields. The constructor fills only the listener matching instanceType,
 * so an instance must be built for the kind of request it sends. Login and registration also set
 * the static UserPreferences.account to the phone number and clear it again on most failure paths.
 */
package com.bribeza.dsjy.app.login;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：用户登录/注册/重置密码网络请求实现类
 */
public class LoginInteractorImpl implements
		LoginInteractor,
		HttpClient.HttpCallBack,
		RegisterInteractor,
		Repassword1Interactor,
		Repassword2Interactor {
	/**
	 * At most one of these four is set, by the constructor; the rest stay null for the object's
	 * lifetime.
	 */
	private LoginAccessFinishedListener loginAccessFinishedListener;
	private RegisterAccessFinishedListener registerAccessFinishedListener;
	private Repassword1GetFinishedListener repassword1GetFinishedListener;
	private Repassword2GetFinishedListener repassword2GetFinishedListener;

	private String tag = LoginInteractorImpl.class.getSimpleName();
	/**
	 * Each id tags a request and picks its branch in onSuccess and onFailure. Only LoginRequest,
	 * RegisterRequest, RePassword1Request and RePassword2Request are also accepted as
	 * instanceType; the other three serve only as access ids.
	 */
	public final static int LoginRequest = 0x500001;
	public final static int RegisterRequest = 0x500002;
	public final static int RePassword1Request = 0x500003;
	public final static int RegisterCheckPhoneNum = 0x500004;
	public final static int RePasswordCheckPhoneNum = 0x500005;
	public final static int RePassword2Request = 0x500006;
	public final static int LOCAL = 0x500007;

	/**
	 * listener must implement the interface matching instanceType, or the cast throws
	 * ClassCastException. Login and LOCAL replies need a LoginRequest instance, register and
	 * RegisterCheckPhoneNum replies a RegisterRequest one, and RePassword1Request and
	 * RePasswordCheckPhoneNum replies a RePassword1Request one.
	 */
	public LoginInteractorImpl(BaserAccessFinishedListener listener, int instanceType) {
		if (instanceType == LoginRequest) {
			this.loginAccessFinishedListener = (LoginAccessFinishedListener) listener;
		} else if (instanceType == RegisterRequest) {
			this.registerAccessFinishedListener = (RegisterAccessFinishedListener) listener;
		} else if (instanceType == RePassword1Request) {
			this.repassword1GetFinishedListener = (Repassword1GetFinishedListener) listener;
		} else if (instanceType == RePassword2Request) {
			this.repassword2GetFinishedListener = (Repassword2GetFinishedListener) listener;
		}
	}

	@Override
	public void onStart(int accessId) {
	}

	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {
		switch (accessId) {
			case LoginRequest:
				try {
					// getInt throws JSONException if "num" is absent or not convertible to int. 2
					// means success, while 3 and 1 map to the two cached-failure messages; any
					// other value triggers no callback and leaves UserPreferences.account holding
					// the number.
					switch (jsonObject.getInt("num")) {
						case 2:
							String regionid = jsonObject.getString("regionid");
							String regionname = jsonObject.getString("regionname");
							// The "list" object is converted to LoginBean with Gson before the
							// listener sees it; regionid and regionname must also be present, or
							// the catch reports an unknown error.
							LoginBean loginBeen = new Gson().fromJson(
									jsonObject.getJSONObject("list").toString(),
									new TypeToken<LoginBean>() {
									}.getType());
							loginAccessFinishedListener.onLoginSuccess(regionid, regionname, loginBeen);
							break;
						case 3:
							UserPreferences.account = "";
							loginAccessFinishedListener.onLoginFailedCache("账号未注册,请检查账号!");
							break;
						case 1:
							UserPreferences.account = "";
							loginAccessFinishedListener.onLoginFailedCache("密码错误,请重新输入密码!");
							break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					UserPreferences.account = "";
					loginAccessFinishedListener.onLoginFailed("未知错误,请联系我们");
				}
				break;
			case RegisterRequest:
				try {
					int num = jsonObject.getInt("num");
					// regionid and regionname are read before num is checked, so a reply missing
					// them ends as a parse failure even when num is 3.
					String regionid = jsonObject.getString("regionid");
					String regionname = jsonObject.getString("regionname");
					// Only 2 and 3 produce a callback; any other num ends without one.
					if (num == 2) {
						LoginBean regBean = new Gson().fromJson(
								jsonObject.getJSONObject("list").toString(),
								new TypeToken<LoginBean>() {
								}.getType());
						registerAccessFinishedListener.onRegisterSuccess(regionid, regBean, regionname);
					} else if (num == 3) {
						UserPreferences.account = "";
						registerAccessFinishedListener.onRegisterFailed("验证码不正确");
					}
				} catch (JSONException e) {
					UserPreferences.account = "";
					e.printStackTrace();
					registerAccessFinishedListener.onRegisterFailed("数据解析失败");
				}
				break;
			case RegisterCheckPhoneNum:
				try {
					int num = jsonObject.getInt("num");
					// The listener runs before checknumber is stored, the reverse of the
					// RePasswordCheckPhoneNum branch, so reordering either changes what the
					// listener sees in UserPreferences.checknumber.
					registerAccessFinishedListener.onRegisterCheckPhoneNumSuccess(num);
					UserPreferences.checknumber = jsonObject.getString("number");
				} catch (JSONException e) {
					e.printStackTrace();
					registerAccessFinishedListener.onRegisterCheckPhoneNumFailed("数据解析失败");
				}
				break;
			case RePassword1Request:
				try {
					int num = jsonObject.getInt("num");
					// num is passed on unchanged; the listener decides what each value means.
					repassword1GetFinishedListener.onRepsd1ForNextSuccess(num);
				} catch (JSONException e) {
					e.printStackTrace();
					repassword1GetFinishedListener.onRepsd1ForNextFailed("数据解析失败");
				}
				break;
			case RePasswordCheckPhoneNum:
				try {
					int num = jsonObject.getInt("num");
					UserPreferences.checknumber = jsonObject.getString("number");
					repassword1GetFinishedListener.onRepsd1CheckPhoneNumSuccess(num);
				} catch (JSONException e) {
					e.printStackTrace();
					repassword1GetFinishedListener.onRepsd1CheckPhoneNumFailed("数据解析失败");
				}
				break;
			case RePassword2Request:
				try {
					int num = jsonObject.getInt("num");
					repassword2GetFinishedListener.onRepwdSubmitSuccess(num);
				} catch (JSONException e) {
					e.printStackTrace();
					repassword2GetFinishedListener.onRepwdSubmitFailed("数据解析失败");
				}
				break;
			case LOCAL:
				try {
					// The catch covers any Exception, so a missing key or anything thrown inside
					// getIpSuccess ends in getIpfailed.
					loginAccessFinishedListener.getIpSuccess(jsonObject.getString("regionid"), jsonObject.getString("regionname"));
				} catch (Exception e) {
					loginAccessFinishedListener.getIpfailed();
				}
				break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		switch (accessId) {
			case LoginRequest:
				// Only the two requests that set UserPreferences.account clear it on network
				// failure.
				UserPreferences.account = "";
				loginAccessFinishedListener.onLoginFailed("网络请求失败");
				break;
			case RegisterRequest:
				UserPreferences.account = "";
				registerAccessFinishedListener.onRegisterFailed("网络请求失败");
				break;
			case RePassword1Request:
				repassword1GetFinishedListener.onRepsd1ForNextFailed("网络请求失败");
				break;
			case RegisterCheckPhoneNum:
				registerAccessFinishedListener.onRegisterCheckPhoneNumFailed("网络请求失败");
				break;
			case RePasswordCheckPhoneNum:
				repassword1GetFinishedListener.onRepsd1CheckPhoneNumFailed("网络请求失败");
				break;
			case RePassword2Request:
				repassword2GetFinishedListener.onRepwdSubmitFailed("网络请求失败");
				break;
			case LOCAL:
				loginAccessFinishedListener.getIpfailed();
				break;
		}
	}


	@Override
	public void login(String tel, String pwd, String telbs) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("tel", tel);
		requestParams.addBodyParameter("pwd", pwd);
		// telbs is added even when null, unlike register, which omits a null btjm or telbs.
		requestParams.addBodyParameter("telbs", telbs);
		// Set before sending so the number is held while the request runs; the failure branches in
		// onSuccess and onFailure reset it to empty.
		UserPreferences.account = tel;
		Log.e(tag, tel + "," + telbs);
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umdlu", requestParams, false, LoginRequest);
	}

	@Override
	public void register(String tel, String yzm, String pwd, String btjm, String telbs) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("tel", tel);
		requestParams.addBodyParameter("pwd", pwd);
		requestParams.addBodyParameter("yzm", yzm);
		// btjm and telbs are optional, while tel, yzm and pwd are always sent.
		if (btjm != null)
			requestParams.addBodyParameter("btjm", btjm);
		if (telbs != null)
			requestParams.addBodyParameter("telbs", telbs);
		UserPreferences.account = tel;
		Log.e(tag, tel + "," + yzm + "," + btjm + "," + telbs);
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umregister", requestParams, false, RegisterRequest);
	}

	@Override
	public void registerCheckPhoneNumber(String tel) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("tel", tel);
		// The reply's num goes to the register listener, and its "number" goes to
		// UserPreferences.checknumber.
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umcheck", requestParams, false, RegisterCheckPhoneNum);
	}

	@Override
	public void repsd1CheckPhoneNumber(String tel) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("tel", tel);
		// The reply must carry "number", which onSuccess copies to UserPreferences.checknumber
		// before notifying the listener.
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umuppwd", requestParams, false, RePasswordCheckPhoneNum);
	}

	@Override
	public void rePasswordForNext(String tel2, String validateCode) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("tel", tel2);
		requestParams.addBodyParameter("yzm", validateCode);
		// The reply's num reaches onRepsd1ForNextSuccess unchanged.
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umuppwdpost", requestParams, false, RePassword1Request);
	}

	@Override
	public void repwdSubmit(String tel, String pwd) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("tel", tel);
		requestParams.addBodyParameter("pwd", pwd);
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umuppwdposts", requestParams, false, RePassword2Request);
	}

	/**
	 * 获取地区信息
	 */
	@Override
	public void getIP() {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		// Sends no parameters; success requires regionid and regionname in the reply.
		httpClient.send("http://203.0.113.10/Umanage/umanage/act/umtips", requestParams, false, LOCAL);
	}

}
