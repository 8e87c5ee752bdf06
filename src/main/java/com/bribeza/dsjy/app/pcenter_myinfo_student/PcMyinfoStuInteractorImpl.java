/*
 * Network side of the student profile screen. Each request posts form parameters through
 * HttpClient with this object as its callback, and onSuccess dispatches each response by access
 * id, treating a num field of 2 as success. Results reach the screen only through the
 * OnGetFinishedListener passed to the constructor. The shared requestMode field is set to 0 by
 * getStuData and to its argument by putInfoData, and it decides whether a NET_BASE response is
 * parsed as profile data or reported as a finished submit. JSON errors are only printed, so no
 * listener method fires for them.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_student;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PcMyinfoStuInteractorImpl implements PcMyinfoStuInteractor,HttpClient.HttpCallBack{
	/**
	 * Read only in the NET_BASE branch of onSuccess; the NET_UPDATA branch ignores it.
	 */
	private int requestMode = 0;// 0为 设置页面展示信息 1为用户提交请求
	private OnGetFinishedListener listener;
	  private static final String Tag = "PcMyinfoStuInteractorImpl";
	public PcMyinfoStuInteractorImpl(OnGetFinishedListener listener) {
		this.listener = listener;
	}

	@Override
	public void getStuData() {
		requestMode = 0;
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("uid", UserPreferences.uid);
		httpClient.send("http://203.0.113.1/Umanage/umanage/act/umzset", requestParams, true);
		
	}

	@Override
	public void onSuccess(JSONObject json, int accessId) {
		switch (accessId) {
	       	// Besides notifying the listener, this branch records num 2 as ubs "2" and any other
	       	// num as ubs "1" in UserPreferences.
	       	case NET_UPDATA:// 更新个人资料信息接口
	       		try {
		            if(json.getInt("num")==2){
		            	UserPreferences.ubs = "2";
                        listener.onSetInfoSuccess();
		            }else{
		            	UserPreferences.ubs = "1";
                        listener.onSetInfoFailed();
		            }
	       		} catch (JSONException e) {
	       			e.printStackTrace();
	       		}
	       		break;
		case BASEString.NET_BASE:
			try {
	            if(json.getInt("num")==2){
                    if(requestMode == 0){
                        Gson gson = new Gson();
                        // The profile sits under the list key, and Gson maps its fields onto
                        // PcMyinfoStuBean.
                        PcMyinfoStuBean pcMyinfoStuBean = gson.fromJson(json.getJSONObject("list").toString(), new TypeToken<PcMyinfoStuBean>(){}.getType());
                        listener.onSuccess(pcMyinfoStuBean);
                    }else{
                        // Any nonzero requestMode is reported as mode 2, which is the only mode
                        // the screen acts on.
                        listener.onSuccessPutData(2);
                    }

	            }else{
	                listener.onFailed("数据解析失败");
	            }
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
			break;
		case BASEString.NET_SETUSERHEAD:
			try{
	            if(json.getInt("num")==2){
	                // The new image URL comes back under the img key.
	                listener.SetImgHeadSuccess(json.getString("img"));
	            }else{
	                listener.onFailed("设置头像失败");
	            }
	        }catch (JSONException e) {
	            e.printStackTrace();
	        }
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onFailure(HttpException e, String errorMsg, int accessId) {
		listener.onFailed("网络访问失败");
	}

	@Override
	public void onStart(int accessId) {
		listener.onFailed(" ");
	}

	@Override
	public void putInfoData(HashMap<String, String> map,int requestMode) {
		
		this.requestMode = requestMode;
        // Becomes true only when the map holds a non-null uid; null values are left out of the
        // request body altogether.
        Boolean needUserId = false;
        
        HttpClient httpClient = new HttpClient(this);
        RequestParams requestParams = new RequestParams();
        for(Map.Entry<String, String> entry : map.entrySet()) {
        	  String mapKey = entry.getKey();
        	  String mapValue = entry.getValue();
        	  if(mapValue!=null){
        		  requestParams.addBodyParameter(mapKey, mapValue);
        		  if (mapKey.equals("uid")) {
        			  needUserId = true;
				}
        	  }
        	  
        }
        
        httpClient.send("http://203.0.113.1/Umanage/umanage/act/umzsetpost", requestParams, needUserId,NET_UPDATA);
		
	}
	 /**
	  * Private access id that routes the profile-update response to the first case in onSuccess.
	  */
	 private static final int NET_UPDATA = 0x5432;
	@Override
	public void upImgHead(File file) {
		 // A missing file sends nothing and calls no listener method.
		 if(file.exists()){
			 HttpClient httpClient = new HttpClient(this);
		        RequestParams requestParams = new RequestParams();
		        requestParams.addBodyParameter("image",file);
		        requestParams.addBodyParameter("uid",UserPreferences.uid);
		        httpClient.send("http://203.0.113.1/Umanage/umanage/act/umtsetimage", requestParams,true,BASEString.NET_SETUSERHEAD);
		     }
		
	}


}
