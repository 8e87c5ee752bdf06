/*
 * Holds one user's personal-center figures as strings: name, phone, total bonus, referral count
 * and balance. In the shown code only the balance is set, by PersonalCenterInteractorImpl from the
 * server reply, and it is read by the presenter to update the screen.
 */
package com.bribeza.dsjy.app.personal_center;

public class PersonalBean {
    private String uname;//用户名
    private String utel;//用户电话
    private String utmoney;//总奖金
    private String unum;//推荐人数
    private String ymoney;//余额

    public String getUtel() {
        return utel;
    }

    public void setUtel(String utel) {
        this.utel = utel;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUtmoney() {
        return utmoney;
    }

    public void setUtmoney(String utmoney) {
        this.utmoney = utmoney;
    }

    public String getUnum() {
        return unum;
    }

    public void setUnum(String unum) {
        this.unum = unum;
    }

    public String getYmoney() {
        return ymoney;
    }

    public void setYmoney(String ymoney) {
        this.ymoney = ymoney;
    }
}
