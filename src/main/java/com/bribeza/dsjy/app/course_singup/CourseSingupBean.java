/*
 * Holds the course detail reply that Gson builds from the reply JSON by matching its keys to these
 * field names, plus the list of users in ylist. Every value is kept as a string, so setItems
 * parses kkbm and knumber itself. Fields absent from the JSON stay null.
 */
package com.bribeza.dsjy.app.course_singup;

import java.util.List;

/**
 * 报名界面课程实体类
 */
public class CourseSingupBean {

    private String kbend;
    /**
     * The interactor requires this key to be 2 on the raw JSON before it builds this object.
     */
    private String keyz;
    private String kname;
    private String kaddr;
    private String kmoney;
    private String kbewrite;
    private String kimage;
    private String kkbm;
    private String knum;
    private String ktype;
    private String knji;
    private String knumber;
    private String kkqi;
    private String kstate;
    private String kcount;

    /**
     * Null when the reply has no ylist; setItems then sets the count to 0 and leaves the user list
     * empty.
     */
    private List<YlistBean> ylist;

    public String getKbend() {
        return kbend;
    }

    public void setKbend(String kbend) {
        this.kbend = kbend;
    }

    public String getKeyz() {
        return keyz;
    }

    public void setKeyz(String keyz) {
        this.keyz = keyz;
    }

    public String getKkbm() {
        return kkbm;
    }

    public void setKkbm(String kkbm) {
        this.kkbm = kkbm;
    }

    /**
     * The accessor names differ from the field name, but Gson still fills kname from the JSON key
     * "kname" because it maps fields, not accessors.
     */
    public String getKanme() {
        return kname;
    }

    public void setKanme(String kanme) {
        this.kname = kanme;
    }

    public String getKaddr() {
        return kaddr;
    }

    public void setKaddr(String kaddr) {
        this.kaddr = kaddr;
    }

    public String getKmoney() {
        return kmoney;
    }

    public void setKmoney(String kmoney) {
        this.kmoney = kmoney;
    }

    public String getKbewrite() {
        return kbewrite;
    }

    public void setKbewrite(String kbewrite) {
        this.kbewrite = kbewrite;
    }

    /**
     * setItems treats this as either "0" or a comma-separated list of image names.
     */
    public String getKimage() {
        return kimage;
    }

    public void setKimage(String kimage) {
        this.kimage = kimage;
    }

    public String getKnum() {
        return knum;
    }

    public void setKnum(String knum) {
        this.knum = knum;
    }

    public String getKtype() {
        return ktype;
    }

    public void setKtype(String ktype) {
        this.ktype = ktype;
    }

    public String getKnji() {
        return knji;
    }

    public void setKnji(String knji) {
        this.knji = knji;
    }

    public String getKnumber() {
        return knumber;
    }

    public void setKnumber(String knumber) {
        this.knumber = knumber;
    }

    public String getKkqi() {
        return kkqi;
    }

    public void setKkqi(String kkqi) {
        this.kkqi = kkqi;
    }

    public String getKstate() {
        return kstate;
    }

    public void setKstate(String kstate) {
        this.kstate = kstate;
    }

    public String getKcount() {
        return kcount;
    }

    public void setKcount(String kcount) {
        this.kcount = kcount;
    }

    public List<YlistBean> getYlist() {
        return ylist;
    }

    public void setYlist(List<YlistBean> ylist) {
        this.ylist = ylist;
    }


}
