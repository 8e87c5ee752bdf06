/*
 * Holds one image string, which can be read and written through its getter and setter.
 */
package com.bribeza.dsjc.app.edittext;

public class PicBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
