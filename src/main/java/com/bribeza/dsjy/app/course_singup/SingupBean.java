/*
 * Holds the purchase reply that Gson builds from the JSON. setBuyItems forwards zcount, zmoney,
 * zcmoney and utjm to CourseBuyActivity as strings, while keyz is only checked on the raw JSON
 * beforehand.
 */
package com.bribeza.dsjy.app.course_singup;

public class SingupBean {

    private String keyz;
    private String zcount;
    private String zmoney;
    private String zcmoney;
    private String utjm;

    public String getKeyz() {
        return keyz;
    }

    public void setKeyz(String keyz) {
        this.keyz = keyz;
    }

    public String getZcount() {
        return zcount;
    }

    public void setZcount(String zcount) {
        this.zcount = zcount;
    }

    public String getZmoney() {
        return zmoney;
    }

    public void setZmoney(String zmoney) {
        this.zmoney = zmoney;
    }

    public String getZcmoney() {
        return zcmoney;
    }

    public void setZcmoney(String zcmoney) {
        this.zcmoney = zcmoney;
    }

    public String getUtjm() {
        return utjm;
    }

    public void setUtjm(String utjm) {
        this.utjm = utjm;
    }
}
