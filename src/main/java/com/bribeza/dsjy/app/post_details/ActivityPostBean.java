/*
 * Data for one teacher post and its replies, filled by Gson from the server's JSON in
 * ActivityPostInteractorImpl. Field names must match the JSON keys, since no name mapping is
 * declared; keys without a field, such as keyz, are skipped. Every value is a String, so counts
 * and times go straight into setText.
 */
package com.bribeza.dsjy.app.post_details;

import java.util.List;

public class ActivityPostBean {//老师发文
    private String did;//日志ID
    private String dimage;//头像
    private String dname;//姓名
    private String dkname;//科目
    private String dcontent;//老师动态内容
    private String dtimes;//创建时间
    private String dimg;//图片
    /**
     * Kept as a String, because passing an int to TextView.setText would be read as a resource id.
     */
    private String ddcount;//点赞数
    private String udzan;//用户是否点赞
    private String uhtie;//用户是否发表过评论

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDimage() {
        return dimage;
    }

    public void setDimage(String dimage) {
        this.dimage = dimage;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDkname() {
        return dkname;
    }

    public void setDkname(String dkname) {
        this.dkname = dkname;
    }

    public String getDcontent() {
        return dcontent;
    }

    public void setDcontent(String dcontent) {
        this.dcontent = dcontent;
    }

    public String getDtimes() {
        return dtimes;
    }

    public void setDtimes(String dtimes) {
        this.dtimes = dtimes;
    }

    public String getDimg() {
        return dimg;
    }

    public void setDimg(String dimg) {
        this.dimg = dimg;
    }

    public String getDdcount() {
        return ddcount;
    }

    public void setDdcount(String ddcount) {
        this.ddcount = ddcount;
    }

    public String getUdzan() {
        return udzan;
    }

    public void setUdzan(String udzan) {
        this.udzan = udzan;
    }

    public String getUhtie() {
        return uhtie;
    }

    public void setUhtie(String uhtie) {
        this.uhtie = uhtie;
    }

    /**
     * Replies to the post. The field is null when the JSON has no dlist key, which
     * ActivityPostActivity checks before using it.
     */
    private List<ActivityPostListBean> dlist;

    public List<ActivityPostListBean> getDlist() {
        return dlist;
    }

    public void setDlist(List<ActivityPostListBean> dlist) {
        this.dlist = dlist;
    }
}
