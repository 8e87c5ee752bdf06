/*
 * Display side of the teacher list screen, driven by the presenter: it shows and hides the load
 * dialog, fills the teacher list and each filter list, reports load errors, and applies the user's
 * subject, grade, campus or area choice.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 接口展示页的view
 */
public interface TeacherView {
    void showDialog();
    void hideDialog();
    void setItems(List<TeacherListBean> list);//刷新展示页面
    void setCityItems(List<TeacherCityBean> list);
    void setAreaItems(List<TeacherCityBean> list);
    void setSubjectItems(List<TeacherCourseBean> list);
    void setGradeItems(List<TeacherCourseBean> list);
    void setCampusItems(List<TeacherCampusBean> list);
    void getItemOnFailed(String msg);
    void gotoTeacherDetails(int position);//前往详细信息界面
    void subjecSelect(int kid, String title);
    void gradeSelect(int kid, String title);
    void campusSelect(int id, String title);
    void areaSelcet(int eachId, View v, TextView textView);
    void setRadiobuttondefualt();
    void setHistory(String his,int hisNum);
}
