/*
 * Holds one post row as Gson fills it from the dtlist array. Each field matches a JSON key by
 * name, and every value, the counts included, is kept as a String.
 */
package com.bribeza.dsjy.app.teacher_dynamic;

//教师动态列表
public class TeacherDynamicBean {
    /**
     * Must hold a decimal integer string, because the adapter parses it with Integer.valueOf when
     * the row is tapped; for example, "42" opens post 42.
     */
    private String did;//动态id
    private String dimage;//教师头像
    private String dname;//教师名称
    private String dkname;//所授科目
    private String dcontent;//简介
    private String dtimes;//发表时间
    private String dimg;//动态图片

    public String getDhcount() {
        return dhcount;
    }

    public void setDhcount(String dhcount) {
        this.dhcount = dhcount;
    }

    /**
     * Shown as-is in the reply-count text view without any parsing, so whatever string the server
     * sends appears, for example "0" or "12".
     */
    private String dhcount;//评论数量
    /**
     * Shown as-is in the like-count text view, with no parsing, just like dhcount.
     */
    private String ddcount;//点赞数量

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

    private String udzan;//用户是否点赞
    private String uhtie;//是否回帖

    public String getDdcount() {
        return ddcount;
    }

    public void setDdcount(String ddcount) {
        this.ddcount = ddcount;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }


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
}
