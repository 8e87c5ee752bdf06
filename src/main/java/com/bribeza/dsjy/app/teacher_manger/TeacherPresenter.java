/*
 * Contract that the adapters call back into. The select methods receive the parsed id of a tapped
 * row, and the get methods take the same request maps as TeacherInteractor.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public interface TeacherPresenter {
	
	void getTeacherData(HashMap<String, String> requestdata);
	void onResume();
	void gotoTeacherDetails(int tid);
	void getSearchData(HashMap<String, String> requestdata);
	void getCityAreaList(HashMap<String, String> requestdata, int id);
	void getSubjectGradeList(HashMap<String, String> requestdata);
	void getAreaCampusList(HashMap<String, String> requestdata);
	/**
	 * Receives the area id, the View given to TeacherAreaAdapter and the tapped row's text view.
	 */
	void selectArea(int id, View view2, TextView textView);
	void selectSubject(int id,String name);
	void selectGrade(int id,String name);
	void selectCampus(int id,String name);

}
