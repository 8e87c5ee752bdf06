/*
 * Collects teacher query fields into one map under fixed key names. The same HashMap is reused on
 * every setdata call, so each call overwrites the previous values and returns that shared map.
 */
package com.bribeza.dsjc.utils;

import java.util.HashMap;

public class TeacherRequstBean {
	private HashMap<String, String> requestBean;

	public TeacherRequstBean() {
		super();
		requestBean = new HashMap<String, String>();
	}
	public HashMap<String,String> setdata(String regionid,String page,String kemid,String schoolid,String njid,String sexid,String tname,String pxid,String sid,String tid,String uid,String classs,String riid){
		requestBean.put("regionid", regionid);
		requestBean.put("page", page);
		requestBean.put("kemid", kemid);
		requestBean.put("schoolid", schoolid);
		requestBean.put("njid", njid);
		requestBean.put("sexid",sexid);
		requestBean.put("tname", tname);
		requestBean.put("pxid", pxid);
		requestBean.put("sid", sid);
		requestBean.put("tid", tid);
		requestBean.put("uid", uid);
		// The parameter is named classs because class is a Java keyword, but the key stays
		// "class"; null arguments are stored as null values rather than skipped.
		requestBean.put("class", classs);
		requestBean.put("riid", riid);
		return requestBean;
	}
	
}
