/*
 * Holds one selectable entry that Gson parses from the server's ylist array, plus a local choosed
 * flag that the list screen toggles. Every value except choosed is a string; callers parse ymoney
 * and ybs with Integer.valueOf and cut yendtime to its first ten characters.
 */
package com.bribeza.dsjy.app.chooseyhq;

public class ChooseYhqBean  {
    private String ybs;
    /**
     * The field is named yendtimes while its accessors say Yendtime; Gson matches JSON keys to
     * field names by default, so the JSON key must be yendtimes.
     */
    private String yendtimes;
    private String ymoney;
    private String yid;
    private String ystarttime;
    private Boolean choosed;

    public Boolean getChoosed() {
        return choosed;
    }

    public void setChoosed(Boolean choosed) {
        this.choosed = choosed;
    }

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

    public String getYstarttime() {
        return ystarttime;
    }

    public void setYstarttime(String ystarttime) {
        this.ystarttime = ystarttime;
    }

    public String getYendtime() {
        return yendtimes;
    }

    public void setYendtime(String yendtime) {
        this.yendtimes = yendtime;
    }

    public String getYbs() {
        return ybs;
    }

    public void setYbs(String ybs) {
        this.ybs = ybs;
    }
}
