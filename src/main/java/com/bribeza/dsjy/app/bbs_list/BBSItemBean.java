/*
 * Thirteen string fields for one list entry. id through times can only be read, while uzan, zan,
 * uhtie and hui have setters, so a list can change those four in place after loading.
 */
package com.bribeza.dsjy.app.bbs_list;

public class BBSItemBean {
	private String id;
	private String cid;
	private String name;
	private String img;
	private String content;
	private String type;
	private String tietype;
	private String image;
	private String times;
	private String uzan;
	private String zan;
	private String uhtie;
	private String hui;

	public String getId() {
		return id;
	}

	public String getCid() {
		return cid;
	}

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

	public String getTietype() {
		return tietype;
	}

	public String getImage() {
		return image;
	}

	public String getTimes() {
		return times;
	}

	public String getUzan() {
		return uzan;
	}

	/**
	 * Set on its own, apart from zan; changing one does not change the other.
	 */
	public void setUzan(String uzan) {
		this.uzan = uzan;
	}

	public String getZan() {
		return zan;
	}

	public void setZan(String zan) {
		this.zan = zan;
	}

	public String getUhtie() {
		return uhtie;
	}

	public void setUhtie(String uhtie) {
		this.uhtie = uhtie;
	}

	public String getHui() {
		return hui;
	}

	public void setHui(String hui) {
		this.hui = hui;
	}
}
