/*
 * Requests the latest version info, tagged with the NET_GETUPDATA access id, and passes the
 * outcome to a SettingView.
 */
package com.bribeza.dsjy.app.pcenter_setings;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import org.json.JSONObject;

public class UpDataInteractorImpl implements HttpClient.HttpCallBack,UpDataInter {
    private SettingView settingView;
	public UpDataInteractorImpl(SettingView settingView) {
		super();
		this.settingView = settingView;
	}

	@Override
	public void onStart(int accessId) {

	}

	@Override
	public void getUpData() {
		HttpClient httpClient=new HttpClient(this);
	    RequestParams requestParams=new RequestParams();
	    httpClient.send("http://203.0.113.10/Singer/singer/act/gengxin", requestParams, false, BASEString.NET_GETUPDATA);
	}

	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {
		try {
			int num=jsonObject.getInt("num");
			// num 2 means the response carries "bbh" as the version and "apk" as the download URL.
			// Any other num, or any parse error, yields "-1" and null, which getUpdata reports as
			// a server problem.
			if(num==2){
				settingView.getUpdata(jsonObject.getString("bbh"), jsonObject.getString("apk"));
			}else {
				settingView.getUpdata("-1",null);
			}
		} catch (Exception e) {
			settingView.getUpdata("-1",null);
		}
		
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		
	}
   
}
