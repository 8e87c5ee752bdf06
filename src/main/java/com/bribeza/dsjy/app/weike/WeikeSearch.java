/*
 * Search screen for weike items, where results, search history and grade or subject filter popups
 * share one ListView. The view swaps between a history adapter and a result adapter depending on
 * what the user last did. Typed terms are saved through SPUtils as one comma-joined string and are
 * rebuilt into searchlist after each search. Result requests go through WeikePertent, and grade
 * and subject lists are requested through GradePresenter. GradePresenter returns them in
 * setGradeSubjectList, which opens a popup. A popup choice then calls setSubject or setGrade.
 */
package com.bribeza.dsjy.app.weike;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.app.weikeinfo.WeikeinfoActivity;
import com.bribeza.dsjc.utils.PopWindowManager2;
import com.bribeza.dsjc.utils.SPUtils;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.teacher_manger.TeacherCourseBean;
import com.bribeza.dsjy.app.teachersearch.SearchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeikeSearch extends BaseActivity implements IWeikeView{
	
	 /**
	  * Checked at start-up and whenever a filter popup is touched, so it serves as the resting
	  * selection of the filter buttons.
	  */
	 @ViewInject(R.id.column_unvisable)
    RadioButton goneButton;
	private IWeikePertent pertent;
	private WeikeAdapter adapter;
	/**
	 * The WeikeAdapter holds this same list, so getData fills it in place rather than replacing
	 * it.
	 */
	private List<WeikeBean> list;
    /**
     * Replaced each time a grade or subject list arrives. setSubject and setGrade hide whichever
     * popup was made last.
     */
    private PopWindowManager2 popWindowManager2;
	 @ViewInject(R.id.column_classes_grade)
     RadioButton getgrade;

	//  pop的2个listview
	 private HashMap<String,String> requestdata;
	 private GradePresenter gradePresenter;
	 private List<TeacherCourseBean> subject = new ArrayList<TeacherCourseBean>();
	 private List<TeacherCourseBean> grade = new ArrayList<TeacherCourseBean>();
	 /**
	  * Index 0 always holds the clear-history entry with id "-1", and each saved term follows with
	  * id "0". setDataToHistory and WeikeSearchAdapter rely on these ids.
	  */
	 private List<SearchBean> searchlist = new ArrayList<SearchBean>();
	@ViewInject(R.id.activity_teacher_search_listview)
	private ListView listView;
	@ViewInject(R.id.activity_teacher_search_ed1)
	private EditText editText;
	@ViewInject(R.id.activity_teacher_search_text1)
	TextView text1;
	/**
	 * Storage key for the comma-joined history string.
	 */
	private String key = "weikehistory";
	private WeikeSearchAdapter sAdapter;
	private String history;
	private String[] historyarray;
	/**
	 * Sent with every request, and nothing here changes it from 0.
	 */
	int page = 0;
	/**
	 * 调用onCreate方法自动执行函数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_weikeserach);
		// Injection must run before init, because init uses text1 and goneButton straight away.
		ViewUtils.inject(this);
		init();
	}
	private void init(){
		text1.setVisibility(View.VISIBLE);
		getHistoryData();
		initradiobutton();
		pertent = new WeikePertent(this);
		gradePresenter = new GradePresenterImpl(this);
		list = new ArrayList<WeikeBean>();
	}

	public void initradiobutton(){
		goneButton.setChecked(true);
	}

	private void getdata(String title) {
		// Grade and subject are passed empty so WeikeInter leaves them out, and only the title
		// filters.
		pertent.getData("", "", title,page);
	}
	@Override
	public void getData(List<WeikeBean> mlist) {
		// A new WeikeAdapter is put on the ListView for every result, replacing any history
		// adapter, so adapter is never null at the notify below.
		initteacherview();
		list.clear();
		if(mlist!=null){
			list.addAll(mlist);
		}else{
			// Null covers a failed request, a reply whose "num" is not 2, and a malformed reply
			// alike.
			showToast("没有相关数据");
		}
		adapter.notifyDataSetChanged();
	}
	@Override
	public void gotoInfo(String id) {
		Intent intent = new Intent(this, WeikeinfoActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}
	@Override
	public void setGradeSubjectList(List<TeacherCourseBean> list, int code) {
		// The code is 1 for subjects and 2 for grades, the same numbers getGradeData sends. Each
		// branch puts a placeholder with id "-1" first, and setSubject and setGrade read that id
		// as "no filter".
		switch (code) {
		case 1:// 科目
			if (list != null) {
                Log.d("Subject",list.toString());
				subject.clear();
                TeacherCourseBean noid = new TeacherCourseBean();
                noid.setCourse_name_id("-1");
				subject.add(noid);
				subject.addAll(list);
				popWindowManager2 = new PopWindowManager2(this,R.layout.subject_list_view){

					@Override
					public void onViewLister(View view,
											 PopWindowManager2 manager) {
						// Touching the popup's root hides it and checks goneButton. Returning
						// false leaves the touch unconsumed.
						view.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {

                                popWindowManager2.hideWindow();
                                goneButton.setChecked(true);
								return false;
							}
						});
						SubjectAdapter adapter = new SubjectAdapter(WeikeSearch.this,R.layout.item_subject_list, subject,WeikeSearch.this);
						ListView listView = (ListView) view.findViewById(R.id.subject_listview);
						listView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				};
				popWindowManager2.setAnimationNull();
                popWindowManager2.showWindows(getgrade,0,0);
			} else {
				showToast("没有数据");
			}
			break;
		case 2:// 年级
			// Unlike the subject branch, the grade list is emptied even when no data arrives.
			grade.clear();
			if (list != null) {
				Log.d("Grade",list.toString());
                TeacherCourseBean noid = new TeacherCourseBean();
                noid.setCourse_name_id("-1");
				grade.add(noid);
                grade.addAll(list);
				popWindowManager2 = new PopWindowManager2(this,R.layout.grade_list_view){

					@Override
					public void onViewLister(View view,
											 PopWindowManager2 manager) {
						view.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {

								popWindowManager2.hideWindow();
								goneButton.setChecked(true);

								return false;
							}
						});
						GradeAdapter adapter = new GradeAdapter(WeikeSearch.this,R.layout.item_grade_list, grade,WeikeSearch.this);
						ListView listView = (ListView) view.findViewById(R.id.grade_listview);
						listView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				};
				popWindowManager2.setAnimationNull();
                popWindowManager2.showWindows( getgrade,0,0);
			} else {
				showToast("没有数据");
			}
			break;
		}
	}

	@Override
	public void getBannerList(List<BlistBean> list) {

	}

	@Override
	public void setSubject(String subjectid, String subjectname) {
		popWindowManager2.hideWindow();
		// Choosing a subject drops any grade or title filter. For example, id "7" sends only kem=7
		// with page 0.
		if(subjectid.equals("-1")){
			pertent.getData("","","",page);
		}else{
			pertent.getData("",subjectid,"",page);
		}
		
	}
	@Override
	public void setGrade(String gradeid, String gradename) {
		popWindowManager2.hideWindow();
		// Choosing a grade likewise sends only the grade id, or no filter for the "-1"
		// placeholder.
		if(gradeid.equals("-1")){
			pertent.getData("","","",page);
		}else{
			pertent.getData(gradeid,"","",page);
		}
		
	}

	public void getGradeData(int position) {
		requestdata = new HashMap<String, String>();
		// The same position is sent as the "class" value and passed to the presenter as the code.
		requestdata.put("class", String.valueOf(position));
		gradePresenter.getSubjectGradeList(requestdata, position);
		// Only this field is cleared. The presenter still has its own reference to the map.
		requestdata = null;
	}
	
	/**
	 * Rebuilds the history string from searchlist, skipping the id "-1" entry, and adds tname only
	 * if it is not already there. For example, with [clear, "math"], "english" gives
	 * "math,english" while "math" gives "math". A term containing a comma is split into several
	 * entries when the history is loaded again.
	 */
	public void setDataToHistory(String tname){
		history = "";
		Boolean issame = false;
		for(int i=0;i<searchlist.size();i++){
			if(searchlist.get(i).getContent().equals(tname))
				issame = true;
			if(!searchlist.get(i).getId().equals("-1")){
				if(!history.isEmpty()){
					history = history+","+searchlist.get(i).getContent();
				}else{
					history = searchlist.get(i).getContent();
				}
			}
		}
		if(!issame){
			if(!history.isEmpty()){
				history = history+","+tname;
			}else{
				history = tname;
			}
		}
		// The old value is removed before the rebuilt string is stored.
		SPUtils.remove(getApplicationContext(), key);
		SPUtils.put(getApplicationContext(), key, history);
	}
	
	public void getHistoryData(){
		history = "";
		searchlist = new ArrayList<SearchBean>();
		SearchBean h = new SearchBean();
		h.setId("-1");
		h.setContent("清除历史记录");
		searchlist.add(h);
		// "-1" is the default for a missing key, meaning nothing has been saved. A saved "a,b"
		// yields [clear, a, b].
		history = SPUtils.get(getApplicationContext(), key, "-1");
		if(!history.equals("-1")){
			historyarray =  history.split(",");
			Log.e(key,historyarray.toString());
			for(int i=0;i<historyarray.length;i++){
				SearchBean sdata = new SearchBean();
				sdata.setContent(historyarray[i]);
				sdata.setId("0");
				searchlist.add(sdata);
			}
		}
	}
	
	@Override
	public void setHistory(String content,int position) {
		// The position is the clicked entry's id. "0" copies the term into the search box, and
		// "-1" wipes the saved history and shows a list holding only the clear entry.
		switch (position) {
		case 0:
			editText.setText(content);
			break;
		case -1:
			searchlist.clear();
			searchlist = new ArrayList<SearchBean>();
			SPUtils.remove(getApplicationContext(), key);
			SearchBean h = new SearchBean();
			h.setId("-1");
			h.setContent("清除历史记录");
			searchlist.add(h);
			Toast.makeText(WeikeSearch.this, "历史记录清除成功", Toast.LENGTH_SHORT).show();
			initsearch();
			break;

		}
	}

	private void initsearch(){
		// Hides text1 and points the ListView at the history adapter, replacing any result
		// adapter.
		text1.setVisibility(View.GONE);
		sAdapter = new WeikeSearchAdapter(WeikeSearch.this, R.layout.item_history, searchlist,this);
		listView.setAdapter(sAdapter);
		sAdapter.notifyDataSetChanged();
	}
	
	public void initteacherview() {
		adapter = new WeikeAdapter(WeikeSearch.this, R.layout.item_weike, list, pertent);
		listView.setAdapter(adapter);
	}
	/**
	 * 点击事件
	 * 
	 * @param view
	 */
	@OnClick({R.id.activity_teacher_search_back,R.id.activity_teacher_search_search,R.id.activity_teacher_search_ed1,R.id.column_classes_grade,R.id.column_classes_subject})
	public void onclick(View view) {
		switch (view.getId()) {
			case R.id.activity_teacher_search_back:
				close();
				break;
			case R.id.activity_teacher_search_search:
				text1.setVisibility(View.GONE);
				// toString never returns null, so this check is about the text. Text made only of
				// spaces searches with an empty title and is not saved to history.
				if(editText.getText().toString()!=null &&  !editText.getText().toString().replaceAll(" ", "").isEmpty()){
					getdata(editText.getText().toString());
					setDataToHistory(editText.getText().toString());
				}else{
					getdata("");
				}
				// Reloads searchlist so the new term shows the next time the history list is
				// displayed.
				getHistoryData();
				break;
			case R.id.activity_teacher_search_ed1:
				// Tapping the search box clears it and switches the list back to history.
				editText.setText("");
				initsearch();
				break;
			case R.id.column_classes_grade://年级
				getGradeData(2);
				break;
	         case R.id.column_classes_subject://全部科目
				 getGradeData(1);
	            break;

		}
	}
}
