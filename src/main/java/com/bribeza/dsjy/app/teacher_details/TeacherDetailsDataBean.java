/*
 * Carries the flat teacher-detail record that TeacherDetailsInteractorImpl builds with Gson from
 * the whole reply object of its detail request, then hands through the presenter to the view. Gson
 * fills the private fields directly by reflection, matching each JSON key to a field name, so the
 * getters and setters play no part in parsing. Every field is a String, and any key absent from
 * the reply leaves its field null.
 */
package com.bribeza.dsjy.app.teacher_details;

/**
 * No constructor is declared, so the implicit no-argument one is what Gson calls when it creates
 * the bean.
 */
public class TeacherDetailsDataBean {
    /**
     * Field names double as JSON keys: renaming one, here or in the block below the first getters,
     * leaves it null after parsing with no error. Their split placement has no effect on Gson.
     */
    private String turl;
    public String getTurl() {
		return turl;
	}

	public void setTurl(String turl) {
		this.turl = turl;
	}

	public String getStel() {
		return stel;
	}

	public void setStel(String stel) {
		this.stel = stel;
	}

	public String getSurl() {
		return surl;
	}

	public void setSurl(String surl) {
		this.surl = surl;
	}

	public String getTimg() {
		return timg;
	}

	public void setTimg(String timg) {
		this.timg = timg;
	}

	public String getTvideo() {
		return tvideo;
	}

	public void setTvideo(String tvideo) {
		this.tvideo = tvideo;
	}

	private String stel;
    private String surl;
    private String timg;
    private String tvideo;
    /**
     * Keys in the reply with no matching field, such as the klist array and the dtlist object, are
     * skipped by Gson; the interactor parses those two separately.
     */
    private String tid;
    private String ttimg;
    //老师名字
    private String tname;
    //老师性别
    private String tsex;
    private String kname;
    //学校编号
    private String xid;
    //老师简介
    private String tbewrite;
    //学校简介
    private String sbewrite;
    private String lks;
    private String school;
    //简历
    private String tjl;
    private String zhub;
    private String shir;
    private String beik;
    //校区
    private String xiaoq;
    //服务
    private String fuw;
    //总分
    private String zongf;
    private String jpj;
    /**
     * Mirrors the flag the interactor reads with getInt to decide whether to parse klist; Gson's
     * String adapter stores a numeric 2 as the text "2", so compare it as a string here.
     */
    private String knumd;
    private String udzan;
    private String uhtie;
    /**
     * Same for the flag that gates dtlist: a reply with dnumd 2 leaves "2" here and a parsed dlist
     * alongside.
     */
    private String dnumd;
    private String zpj;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTtimg() {
        return ttimg;
    }

    public void setTtimg(String ttimg) {
        this.ttimg = ttimg;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getTsex() {
        return tsex;
    }

    public void setTsex(String tsex) {
        this.tsex = tsex;
    }

    public String getKname() {
        return kname;
    }

    public void setKname(String kname) {
        this.kname = kname;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getTbewrite() {
        return tbewrite;
    }

    public void setTbewrite(String tbewrite) {
        this.tbewrite = tbewrite;
    }

    public String getSbewrite() {
        return sbewrite;
    }

    public void setSbewrite(String sbewrite) {
        this.sbewrite = sbewrite;
    }

    public String getLks() {
        return lks;
    }

    public void setLks(String lks) {
        this.lks = lks;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getTjl() {
        return tjl;
    }

    public void setTjl(String tji) {
        this.tjl = tji;
    }

    public String getZhub() {
        return zhub;
    }

    public void setZhub(String zhub) {
        this.zhub = zhub;
    }

    public String getShir() {
        return shir;
    }

    public void setShir(String shir) {
        this.shir = shir;
    }

    public String getBeik() {
        return beik;
    }

    public void setBeik(String beik) {
        this.beik = beik;
    }

    public String getXiaoq() {
        return xiaoq;
    }

    public void setXiaoq(String xiaoq) {
        this.xiaoq = xiaoq;
    }

    public String getFuw() {
        return fuw;
    }

    public void setFuw(String fuw) {
        this.fuw = fuw;
    }

    public String getZongf() {
        return zongf;
    }

    public void setZongf(String zongf) {
        this.zongf = zongf;
    }

    public String getJpj() {
        return jpj;
    }

    public void setJpj(String jpj) {
        this.jpj = jpj;
    }

    public String getKnumd() {
        return knumd;
    }

    public void setKnumd(String knumd) {
        this.knumd = knumd;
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

    public String getDnumd() {
        return dnumd;
    }

    public void setDnumd(String dnumd) {
        this.dnumd = dnumd;
    }

    public String getZpj() {
        return zpj;
    }

    public void setZpj(String zpj) {
        this.zpj = zpj;
    }
}
