/*
 * Pairs an image string with a url string; both can be read and set.
 */
package com.bribeza.dsjy.app.bbs_list;

public class ImgItemBean {
	private String image;
	private String url;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
