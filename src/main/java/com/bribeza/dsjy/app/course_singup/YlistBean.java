/*
 * Four read-only strings for one entry, uname, uimg, utel and utimes, with no setters to change
 * them.
 */
package com.bribeza.dsjy.app.course_singup;

/**
 * 学过该课程的学员
 */
public class YlistBean {
    private String uname;
    private String uimg;
    private String utel;
    private String utimes;

    public String getUname() {
        return uname;
    }

    public String getUimg() {
        return uimg;
    }

    public String getUtel() {
        return utel;
    }

    public String getUtimes() {
        return utimes;
    }
}
