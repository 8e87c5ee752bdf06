/*
 * Loads one course's details over HTTP and builds a CurriculumDetailsBean from the reply. getData
 * posts the kid through HttpClient with this object as the callback. The callbacks then report to
 * the listener, which is the presenter.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_details;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/*家长班级课程详情Butiness Logic层实现*/
public class CurriculumDetailsInteractorImpl implements CurriculumDetailsInteractor,HttpClient.HttpCallBack{
	
	private CurriculumDetailsAccessFinishedListener listener;
	
	public CurriculumDetailsInteractorImpl(
			CurriculumDetailsAccessFinishedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(JSONObject json_data, int access_id) {
		// A reply with any other access id is dropped without calling the listener.
		switch (access_id) {
		// 课程详情请求的访问id
		case BASEString.NET_BASE:
			// Each key is read with getString, so a single missing key throws JSONException. The
			// whole bean is then discarded and the parse-failure message is reported instead.
			// org.json's getString also turns numeric values into text.
			try {
				
				CurriculumDetailsBean bean = new CurriculumDetailsBean();
				bean.setKid(json_data.getString("kid"));
				bean.setKname(json_data.getString("kname"));
				bean.setKnji(json_data.getString("knji"));
				bean.setKnum(json_data.getString("knum"));
				bean.setKmoney(json_data.getString("kmoney"));
				bean.setKnumber(json_data.getString("knumber"));
				bean.setKtname(json_data.getString("ktname"));
				bean.setKtype(json_data.getString("ktype"));
				bean.setKschool(json_data.getString("kschool"));
				bean.setKaddr(json_data.getString("kaddr"));
				bean.setKbewrite(json_data.getString("kbewrite"));
				bean.setKimg(json_data.getString("kimg"));
				
				listener.onSuccess(bean);
				
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onFailed("数据解析失败");
			}
			break;
		}
		
	}

	@Override
	public void onFailure(HttpException e, String msg, int access_id) {
		listener.onFailed("网络请求失败");
	}
	
	@Override
	public void onStart(int access_id) {
		// Reports a single space as a failure when the request starts. The fragment treats any
		// non-empty message as an error and toasts it, and a later onSuccess still fills the
		// views.
		listener.onFailed(" ");
	}

	@Override
	public void getData(String kid) {
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("kid", kid);
		client.send("http://203.0.113.10/Umanage/umanage/act/umtmcosinger", params, true);
	}
	
}
