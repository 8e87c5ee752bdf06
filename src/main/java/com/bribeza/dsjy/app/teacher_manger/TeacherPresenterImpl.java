/*
 * Presenter for the teacher list screen: it forwards requests to five interactors built in the
 * constructor, each given this object as its completion listener, and turns their callbacks into
 * calls on the TeacherView. City/area, subject/grade and campus loads show the progress dialog
 * first, and every success or failure callback hides it again. Teacher and search requests are
 * sent without showing the dialog. Selection methods pass the chosen id and title straight to the
 * view and, except for area, then reset the radio buttons.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * 教师的主业务实现类
 *
 */
public class TeacherPresenterImpl implements TeacherPresenter,OnGetListFinishedListener{
    private TeacherView teacherView;
    /**
     * All five interactors report back to this one presenter; which callback fires depends on the
     * interactor, e.g. subjectGradeInteractor answers through onSuccessSubjectGrade.
     */
    private TeacherInteractor teacherInteractor, subjectGradeInteractor,cityAreaInteractor,campusInteractor,searchInteractor;
    private static final String Tag="StudentPresenterImpl";
    public TeacherPresenterImpl(TeacherView teacherView) {
        this.teacherView=teacherView;
        teacherInteractor=new TeacherInteractorImpl(this);
        subjectGradeInteractor=new TeacherSubjectGradeInteractorImpl(this);
        cityAreaInteractor=new TeacherCityAreaInteractorImpl(this);
        campusInteractor=new TeacherCampusInteractorImpl(this);
        searchInteractor=new TeacherSearchInteractorImpl(this);
    }

    @Override
    public void getTeacherData(HashMap<String,String> requestdata){
        teacherInteractor.getTeacherSearchData(requestdata);
    }

    @Override
    public void onSuccess(List<TeacherListBean> list) {
        teacherView.hideDialog();
        teacherView.setItems(list);
    }

    @Override
    public void onFailed(String msg) {
        teacherView.hideDialog();
        teacherView.getItemOnFailed(msg);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void gotoTeacherDetails(int position) {
        teacherView.gotoTeacherDetails(position);
    }

    @Override
    public void getCityAreaList(HashMap<String, String> range, int key) {
        teacherView.showDialog();
        cityAreaInteractor.getCityAreaList(range,key);
    }

    @Override
    public void getSubjectGradeList(HashMap<String, String> range) {
        teacherView.showDialog();
        subjectGradeInteractor.getSubjectGradeList(range);
    }

    @Override
    public void getAreaCampusList(HashMap<String, String> range) {
        teacherView.showDialog();
        campusInteractor.getAreaCampusList(range);
    }

    @Override
    public void onSuccessSubjectGrade(List<TeacherCourseBean> list) {
        teacherView.hideDialog();
        //防止服务器为空list
        if(list!=null && !list.isEmpty()){
            // The first item decides the type of the whole list: a course name of "0" means grade
            // entries, so a list whose first item holds "0" goes to setGradeItems and any other
            // value goes to setSubjectItems. A null or empty list only hides the dialog.
            if(!list.get(0).getCourse_name_name().equals("0")){
                teacherView.setSubjectItems(list);
            }else{
                teacherView.setGradeItems(list);
            }
        }

    }

    @Override
    public void onSuccessCityArea(List<TeacherCityBean> list, int key) {
        teacherView.hideDialog();
        // Only key 1 (city) and key 2 (area) fill a list; any other key just hides the dialog.
        if (key==1){
            teacherView.setCityItems(list);
        }
        if (key==2){
            teacherView.setAreaItems(list);
        }
    }

    @Override
    public void onSuccessCampus(List<TeacherCampusBean> list) {
        teacherView.hideDialog();
        teacherView.setCampusItems(list);
    }

    @Override
    public void selectSubject(int kid, String title) {
        teacherView.subjecSelect(kid,title);
        teacherView.setRadiobuttondefualt();
    }

    @Override
    public void selectGrade(int kid, String title) {
        teacherView.gradeSelect(kid, title);
        teacherView.setRadiobuttondefualt();
    }


    @Override
    public void selectArea(int id, View view, TextView textView) {
        // Unlike the other select methods, the radio buttons are not reset here.
        teacherView.areaSelcet(id, view, textView);
    }


    @Override
    public void selectCampus(int id, String title) {
        teacherView.campusSelect(id, title);
        teacherView.setRadiobuttondefualt();
    }

    @Override
    public void getSearchData(HashMap<String,String> requestdata) {
        searchInteractor.getSearchData(requestdata);
    }

    @Override
    public void onSuccessSearch(List<TeacherListBean> list) {
    }



}
