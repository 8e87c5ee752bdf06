/*
 * Nine read-only string fields for one detail entry, from name and img through zancount, huicount
 * and uzan. With no setters or constructor, the fields stay null unless something writes them
 * directly.
 */
package com.bribeza.dsjy.app.bbs_details;

public class BBSDetailsBean {
	private String name;
	private String img;
	private String kem;
	private String content;
	private String image;
	private String times;
	private String zancount;
	private String huicount;
	private String uzan;

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public String getKem() {
		return kem;
	}

	public String getContent() {
		return content;
	}

	public String getImage() {
		return image;
	}

	public String getTimes() {
		return times;
	}

	public String getZancount() {
		return zancount;
	}

	public String getHuicount() {
		return huicount;
	}

	public String getUzan() {
		return uzan;
	}
}
