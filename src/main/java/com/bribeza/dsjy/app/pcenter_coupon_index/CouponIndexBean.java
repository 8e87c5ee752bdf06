/*
 * Holds one coupon as three strings, which Gson fills from each element of the reply's list array
 * by matching the keys yid, ymoney and yendtime to these field names.
 */
package com.bribeza.dsjy.app.pcenter_coupon_index;

/*家长优惠券javabean*/
public class CouponIndexBean {
	
	private String yid;
	private String ymoney;
	private String yendtime;
	
	public String getYid() {
		return yid;
	}

	public void setYid(String yid) {
		this.yid = yid;
	}

	public String getYmoney() {
		return ymoney;
	}

	public void setYmoney(String ymoney) {
		this.ymoney = ymoney;
	}

	public String getYendtime() {
		return yendtime;
	}

	public void setYendtime(String yendtime) {
		this.yendtime = yendtime;
	}
	
	
}
