/*
 * Runs a teacher search screen with a name box, four column buttons (subject, grade, campus, and a
 * more menu for sex and sort order) and one list view that shows either saved search history or
 * teacher results. Column taps ask TeacherPresenter for option lists. The TeacherView callbacks
 * that receive those lists open a PopWindowManager2 popup. Picking an option sets a filter field,
 * hides the popup and calls getTeacherData, which sends every filter at once. The single
 * popWindowManager field holds the most recently built popup, so each select callback hides
 * whichever one is open. History is kept through SPUtils as one comma-joined string and mirrored
 * in searchlist.
 */
package com.bribeza.dsjy.app.teachersearch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.DipPxUtils;
import com.bribeza.dsjc.utils.PopWindowManager;
import com.bribeza.dsjc.utils.PopWindowManager2;
import com.bribeza.dsjc.utils.SPUtils;
import com.bribeza.dsjc.utils.TeacherRequstBean;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;
import com.bribeza.dsjy.app.teacher_manger.GradeListViewAdapter;
import com.bribeza.dsjy.app.teacher_manger.SubjectListviewAdapter;
import com.bribeza.dsjy.app.teacher_manger.TeacherAdapter;
import com.bribeza.dsjy.app.teacher_manger.TeacherAreaAdapter;
import com.bribeza.dsjy.app.teacher_manger.TeacherCampusAdapter;
import com.bribeza.dsjy.app.teacher_manger.TeacherCampusBean;
import com.bribeza.dsjy.app.teacher_manger.TeacherCityBean;
import com.bribeza.dsjy.app.teacher_manger.TeacherCourseBean;
import com.bribeza.dsjy.app.teacher_manger.TeacherListBean;
import com.bribeza.dsjy.app.teacher_manger.TeacherPresenter;
import com.bribeza.dsjy.app.teacher_manger.TeacherPresenterImpl;
import com.bribeza.dsjy.app.teacher_manger.TeacherView;
import com.bribeza.dsjy.view.dialog.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherSearchActivity extends BaseActivity implements TeacherView {

	@ViewInject(R.id.activity_teacher_search_ed1)
	EditText ed1;
	@ViewInject(R.id.activity_teacher_search_listview)
	ListView listView;
	
    private TeacherPresenter teacherPresenter;
    /**
     * Result rows shown by TeacherAdapter; setItems refills this same list in place instead of
     * replacing it.
     */
    private List<TeacherListBean> list;
    private TeacherAdapter adapter;
    /**
     * Scratch slot for request parameters: each request method builds a fresh map here, passes it
     * to the presenter, then sets the field back to null.
     */
    private HashMap<String, String> requestdata;
	private PopWindowManager windowManager;
	/**
	 * Holds the most recently created popup; selection callbacks and touch handlers hide through
	 * this field, so it must be non-null before any of them run.
	 */
	private PopWindowManager2 popWindowManager;
	private SearchAdapter sAdapter;
	private MyDialog dialog;
	private TeacherRequstBean teacherSearchRequstBean;
	
	@ViewInject(R.id.column_classes_subject)
	RadioButton getsubject;
	@ViewInject(R.id.column_classes_grade)
	RadioButton getgrade;
	@ViewInject(R.id.column_classes_campus)
	RadioButton getcampus;
	@ViewInject(R.id.column_classes_more)
	RadioButton getmore;
	
	/**
	 * Checking this hidden button is the radio reset used after popups close and by
	 * setRadiobuttondefualt.
	 */
	@ViewInject(R.id.column_unvisable)
	RadioButton goneButton;

	@ViewInject(R.id.activity_teacher_search_search)
	Button searchBtn;

	@ViewInject(R.id.searchrelayout1)
	RelativeLayout searchLayout;

	@ViewInject(R.id.activity_teacher_search_text1)
	TextView text1;

	/**
	 * Preferences key under which the comma-joined history string is stored.
	 */
	private String key="history";
	private String  history;//历史记录
	/**
	 * Region sent with every teacher query; read from UserPreferences when the activity is built
	 * and again on each search-button tap.
	 */
	private String regionid = UserPreferences.chooseregionid;
	/**
	 * Filter fields: null means that column is unset, and getTeacherData puts each one into the
	 * request map as it is, null included.
	 */
	private String kemid = null;
	private String schoolid = null;
	private String njid = null;
	private String sexid = null;
	private String tname = null;
	private String pxid = null;
	/**
	 * Area id chosen in the campus popup; sent as scid to fetch that area's campuses.
	 */
	private String aid = null;
	
	private String page = "0";
	
	/**
	 * History rows for SearchAdapter: after getHistoryData or setHistory, index 0 is the clear
	 * entry with id "-1", followed by one id "0" row per stored name.
	 */
	private List<SearchBean> searchlist = new ArrayList<SearchBean>();

    private String[] historyarray;
	private List<TeacherCityBean> city = new ArrayList<TeacherCityBean>();
	private List<TeacherCityBean> area = new ArrayList<TeacherCityBean>();
	private List<TeacherCampusBean> campus = new ArrayList<TeacherCampusBean>();
	/**
	 * Popup rows; each setter refills these lists with a sentinel row first and the server rows
	 * after it.
	 */
	private List<TeacherCourseBean> subject = new ArrayList<TeacherCourseBean>();
	private List<TeacherCourseBean> grade = new ArrayList<TeacherCourseBean>();
	private TeacherAreaAdapter teacherAreaAdapter;
	/**
	 * Popup view passed in by areaSelcet; setCampusItems looks up the campus list inside it, so it
	 * stays null until an area other than -1 is picked.
	 */
	private View view2;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_search);
		// Views must be injected before init, which touches text1 and goneButton.
		ViewUtils.inject(this);
		
		init();
	}
	
    /**
     * 获取历史数据
     * 数据规则   clear，第一个数据；其他用，隔开来。
     */
	public void getHistoryData(){
		history = "";
		searchlist =  new ArrayList<SearchBean>();
		SearchBean bean = new SearchBean();
		bean.setId("-1");
		bean.setContent("清除历史记录");
		searchlist.add(bean);
		//获取到数据
		history =  SPUtils.get(getApplicationContext(),key, "-1");
		if(!history.equals("-1")){
			//放到数据适配器
			historyarray = history.split(",");//这里是分割
			Log.e(key, historyarray.toString());
			for (int i = 0; i < historyarray.length; i++) {
				SearchBean bean1 = new SearchBean();
				bean1.setContent(historyarray[i]);
				bean1.setId("0");
				searchlist.add(bean1);
			}
		}
	}
	
	/**
	 * Rebuilds the whole stored string from searchlist rather than appending to the saved value,
	 * so searchlist must match what is stored; the search handler reloads it with getHistoryData
	 * after each call. The clear row is left out, and tname is added at the end only if no row
	 * already has that content. Example: rows clear, Li, Wang with tname "Zhao" store
	 * "Li,Wang,Zhao"; with tname "Li" they store "Li,Wang".
	 */
	public void setDataToHistory(String tname){
		history = "";
		Boolean issame = false;
		for (int i = 0; i < searchlist.size();i++) {
			if(searchlist.get(i).getContent().equals(tname)){
				//设置一样的，就不需要再在里面放了
				issame = true;
			}
			if(!searchlist.get(i).getId().equals("-1")){
				if(!history.isEmpty()){
					history = history +","+searchlist.get(i).getContent();
				}else{
					history = searchlist.get(i).getContent();
				}
			}
		}
		if(!issame){
			//这种情况就是历史记录里面没有，那么执行插入
			if(!history.isEmpty()){
				history = history + ","+ tname;
			}else{
				history = tname;
			}
		}
		// The old value is removed before the rebuilt string is written under the same key.
		SPUtils.remove(getApplicationContext(), key);
		SPUtils.put(getApplicationContext(), key, history);
	}

	/**
	 * Hides the hint text and binds a new SearchAdapter over the current searchlist, replacing
	 * whatever adapter the shared list view held.
	 */
	private void initsearch() {
		text1.setVisibility(View.GONE);
		sAdapter = new SearchAdapter(this, R.layout.item_history,
				searchlist, this);
		listView.setAdapter(sAdapter);
		sAdapter.notifyDataSetChanged();
	}

	public void initradiobutton(){
		goneButton.setChecked(true);
	}
	
	/**
	 * Prepares the screen without fetching anything: it shows the hint text, resets the radio
	 * state, loads history into searchlist, and creates the presenter and the empty result list.
	 * The list view gets no adapter until the name box is tapped or results arrive.
	 */
	public void init(){
		text1.setVisibility(View.VISIBLE);
		initradiobutton();
		getHistoryData();
		
		
		
        teacherPresenter = new TeacherPresenterImpl(this);
        list = new ArrayList<TeacherListBean>();
	}
	
	/**
	 * Binds a new TeacherAdapter over list on each call, taking the shared list view back from the
	 * history adapter.
	 */
	public void initteacherview(){
		adapter = new TeacherAdapter(this, R.layout.item_teacher_info, list, teacherPresenter);
        listView.setAdapter(adapter);
	}
	
	@Override
	public void setItems(List<TeacherListBean> list) {
		// The adapter is rebuilt before the rows change, so the list view shows results even if it
		// was showing history.
		initteacherview();
		if(list!=null){
			this.list.clear();
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
		}else{
			this.list.clear();
			showToast(BASEString.RES_NO_DATA);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void gotoTeacherDetails(int tid) {
        Intent intent = new Intent(this, TeacherDetailsActivity.class);
        // The teacher id travels as an int extra named "tid".
        intent.putExtra("tid", tid);
        startActivity(intent);
	}
	
	@Override
	public void setCityItems(List<TeacherCityBean> list) {
				Log.d("City",String.valueOf(list));
		// A null reply leaves the previous city list in place; a non-null one is stored by
		// reference, not copied.
		if(list!=null){
			city = list;
		}
	}

	@Override
	public void setAreaItems(List<TeacherCityBean> list) {
		Log.d("Area",String.valueOf(list));
		// The area list is cleared first, so a null reply leaves it empty and opens no popup.
		area.clear();
		if(list!=null){
			// The row with id "-1" goes first; areaSelcet treats id -1 as clearing the school
			// filter rather than loading campuses.
			TeacherCityBean teacherCityBean = new TeacherCityBean();
			teacherCityBean.setId("-1");
			area.add(teacherCityBean);
			area.addAll(list);
			
			popWindowManager = new PopWindowManager2(this, R.layout.campuslayout) {		
				        
				@Override
				public void onViewLister(View contentView, final PopWindowManager2 manager) {
					// Any touch on the popup's content view closes it and resets the radio state;
					// returning false lets the touch still reach the child views.
					contentView.setOnTouchListener(new View.OnTouchListener() {
						
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							popWindowManager.hideWindow();
							initradiobutton();
							return false;
						}
					});
					ListView subjectlistview=(ListView)contentView.findViewById(R.id.campus_area_listview);					
					teacherAreaAdapter = new TeacherAreaAdapter(TeacherSearchActivity.this,R.layout.item_subject_list, area, teacherPresenter,contentView);
					subjectlistview.setAdapter(teacherAreaAdapter);
					teacherAreaAdapter.notifyDataSetChanged();
				}
			};
			// Popups here are shown without animation and anchored to the subject button; this one
			// also uses LEFT gravity.
			popWindowManager.setAnimationNull();
			popWindowManager.showWindows(getsubject, Gravity.LEFT|Gravity.BOTTOM, 0, 0);
			
		}else{
			showToast(BASEString.RES_NO_DATA);
		}
		
	}

	@Override
	public void setSubjectItems(List<TeacherCourseBean> list) {
		Log.d("Subject",String.valueOf(list));
        subject.clear();
        if(list!=null){
        	TeacherCourseBean teacherCourseBean = new TeacherCourseBean();
        	// The sentinel row with course id "-1" goes first; subjecSelect treats kid -1 as
        	// clearing the subject filter.
        	teacherCourseBean.setCourse_name_id("-1");
			subject.add(teacherCourseBean);
			subject.addAll(list);
			popWindowManager = new PopWindowManager2(this, R.layout.subject_list_view) {
				@Override
				public void onViewLister(View contentView, final PopWindowManager2 manager) {
					contentView.setOnTouchListener(new View.OnTouchListener() {
						
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							popWindowManager.hideWindow();
							initradiobutton();
							return false;
						}
					});
					SubjectListviewAdapter subjectlistviewAdapter=new SubjectListviewAdapter(TeacherSearchActivity.this, R.layout.item_subject_list, subject, teacherPresenter);
					ListView  subjectlistview=(ListView) contentView.findViewById(R.id.subject_listview);
					subjectlistview.setAdapter(subjectlistviewAdapter);
					subjectlistviewAdapter.notifyDataSetChanged();
				}
			};
			popWindowManager.setAnimationNull();
			popWindowManager.showWindows(getsubject, Gravity.BOTTOM, 0, 0);
        }else{
        	showToast(BASEString.RES_NO_DATA);
        }
	}

	@Override
	public void setGradeItems(List<TeacherCourseBean> list) {
		Log.d("Grade",String.valueOf(list));
		grade.clear();
		if(list!=null){
			
			TeacherCourseBean teacherCourseBean = new TeacherCourseBean();
			// Same sentinel as for subjects; gradeSelect treats kid -1 as clearing njid.
			teacherCourseBean.setCourse_name_id("-1");
			grade.add(teacherCourseBean);
			grade.addAll(list);
			
			popWindowManager = new PopWindowManager2(this, R.layout.grade_list_view) {				
				

				@Override
				public void onViewLister(View contentView, final PopWindowManager2 manager) {
					contentView.setOnTouchListener(new View.OnTouchListener() {
						
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							popWindowManager.hideWindow();
							initradiobutton();
							return false;
						}
					});
					GradeListViewAdapter gradelistviewAdapter = new GradeListViewAdapter(TeacherSearchActivity.this, R.layout.item_grade_list, grade,teacherPresenter);
					ListView  gradeListView = (ListView) contentView.findViewById(R.id.grade_listview);
					gradeListView.setAdapter(gradelistviewAdapter);
					gradelistviewAdapter.notifyDataSetChanged();
				}
			};
			popWindowManager.setAnimationNull();
			popWindowManager.showWindows(getsubject, Gravity.BOTTOM, 0, 0);
		}else{
			showToast(BASEString.RES_NO_DATA);
		}
			
	}
		

	@Override
	public void setCampusItems(List<TeacherCampusBean> list) {
		campus.clear();
		// Needs view2, which areaSelcet sets just before requesting campuses; a new adapter is
		// bound to the campus list inside it on every reply.
		ListView campustlistView=(ListView)view2.findViewById(R.id.campus_item_listview);
		TeacherCampusAdapter teacherCampusAdapter=new TeacherCampusAdapter(this,R.layout.item_grade_list, campus, teacherPresenter);
		campustlistView.setAdapter(teacherCampusAdapter);
		// A null reply shows a toast and leaves the campus list empty; either way the adapter is
		// notified.
		if (list==null) {
			Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
		}else{
			campus.addAll(list);
			Log.d("Campus",list.toString());
		}
		teacherCampusAdapter.notifyDataSetChanged();
	}

	@Override
	public void subjecSelect(int kid,String subject) {
		// kid -1 resets the label and clears kemid; any other id becomes the filter as text, e.g.
		// 7 gives kemid "7". The result list is cleared before the query runs with all current
		// filters.
		if(kid!=-1){
			getsubject.setText(subject);
			kemid = String.valueOf(kid);
		}else{
			getsubject.setText("科目");
			kemid = null;
		}
		
		popWindowManager.hideWindow();
		list.clear();
		getTeacherData(regionid);
		
	}

	@Override
	public void gradeSelect(int kid,String name) {
		if(kid!=-1){
			getgrade.setText(name);
			njid = String.valueOf(kid);
		}else{
			getgrade.setText("年级");
			njid = null;
		}
		list.clear();
		popWindowManager.hideWindow();
		getTeacherData(regionid);
	}

	@Override
	public void campusSelect(int sid,String name) {
		// Any sid, including -1, is stored as text, e.g. 12 gives "12"; the -1 reset for schools
		// happens in areaSelcet instead.
		schoolid=String.valueOf(sid);
		popWindowManager.hideWindow();
		list.clear();
		getTeacherData(regionid);
	}
	
	@Override
	public void areaSelcet(int id, View view,TextView textView) {
		// Id -1 drops the school filter and queries at once; this branch closes the popup, while
		// the other keeps it open so campuses can be shown in it.
		if (id==-1) {
			schoolid=null;
			popWindowManager.hideWindow();
			goneButton.setChecked(true);
			getTeacherData(regionid);
		}else{
			aid = String.valueOf(id);
			// view2 must be set before getSchoolData, because the campus reply is drawn into a
			// list found in this view.
			view2=view;
			teacherAreaAdapter.notifyDataSetChanged();
			// After the adapter refresh, the tapped area's text gets a light grey background.
			textView.setBackgroundColor(Color.parseColor("#eaeaea"));
			getSchoolData();
			
			
		}
	}
	
	/**
	 * Subject and grade lists come from the same presenter call; only the class value, "1" or "2",
	 * differs.
	 */
	public void getSubjectData(){
		requestdata = new HashMap<String, String>();
		requestdata.put("class", "1");
		teacherPresenter.getSubjectGradeList(requestdata);
		requestdata = null;
	}
	public void getGradeData(){
		requestdata = new HashMap<String, String>();
		requestdata.put("class", "2");
		teacherPresenter.getSubjectGradeList(requestdata);
		requestdata = null;
	}
	
	/**
	 * Sends the chosen area id as scid; aid must already have been set by areaSelcet.
	 */
	public void getSchoolData(){
		requestdata = new HashMap<String, String>();
		requestdata.put("scid", aid);
		teacherPresenter.getAreaCampusList(requestdata);
		requestdata = null;
	}
	
	/**
	 * Sends the current region as riid, together with class "2" and type 2.
	 */
	public void getAreaData(){
		requestdata = new HashMap<String, String>();
		requestdata.put("class", "2");
		requestdata.put("riid", regionid);
		int type = 2;
		teacherPresenter.getCityAreaList(requestdata,type);
		requestdata = null;
	}
	
	/**
	 * A case below only fires if its id is in this list. The three bare numbers name no view of
	 * this screen.
	 */
	@OnClick({R.id.column_classes_subject, R.id.column_classes_campus, R.id.column_classes_more,
		R.id.column_classes_grade, 2131100306, 2131100307, 2131099948, R.id.activity_teacher_search_back,
		R.id.activity_teacher_search_search, R.id.activity_teacher_search_ed1})
	public void onclick(View view){
		switch (view.getId()) {
		// Column taps only send requests; setSubjectItems, setGradeItems and setAreaItems open the
		// popups when the lists arrive.
		case R.id.column_classes_subject:

			getSubjectData();
			
			break;
		case R.id.column_classes_grade:
			getGradeData();
			break;
		case R.id.column_classes_campus:


			getAreaData();
			
			break;
		// The more menu needs no request and opens its popup straight away.
		case R.id.column_classes_more:
			getMore();
			break;
		case R.id.activity_teacher_search_back:
			finish();
			break;
		case R.id.activity_teacher_search_search: //搜索栏的点击按钮
			// A new search hides the hint text, resets to the chosen region and page "0", and strips
			// every space from the typed name. An empty name still searches, with tname as "".
			text1.setVisibility(View.GONE);
			requestdata = new HashMap<String, String>();		
			regionid = UserPreferences.chooseregionid;
			page = "0";
			tname = ed1.getText().toString().replaceAll(" ", ""); 
			if (tname.isEmpty() || tname.length()==0) {
			}else{
				// Only a non-empty name is recorded in history.
				setDataToHistory(tname);
			}
            getHistoryData(); //历史数据也会更新
            getTeacherData(regionid);
			break;
		case R.id.activity_teacher_search_ed1: //搜索栏的编辑框
			// Tapping the name box clears it and switches the list view to the history rows.
			ed1.setText("");
			initsearch();
			break;
		default:
			break;
		}
	}
	/**
	 * Opens a popup whose sex button and price button share the same three option views. Whichever
	 * button was tapped last relabels those views and installs their click handlers, so one set of
	 * views serves both menus.
	 */
	public void getMore(){
		popWindowManager = new PopWindowManager2(this, R.layout.getmore_list) {				

			@Override
			public void onViewLister(final View contentView, final PopWindowManager2 manager) {
				contentView.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						popWindowManager.hideWindow();
						initradiobutton();
						return false;
					}
				});
				
				TextView sexbtn=(TextView) contentView.findViewById(R.id.item_sex);
				TextView pricebtn=(TextView) contentView.findViewById(R.id.item_price);
				sexbtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final TextView defulaTextView=(TextView) contentView.findViewById(R.id.item_sort_defualt);
						final TextView manTextView=(TextView) contentView.findViewById(R.id.item_sort_hightolow);
						final TextView womanTextView=(TextView) contentView.findViewById(R.id.item_sort_lowtohigh);
						defulaTextView.setBackground(getResources().getDrawable(R.drawable.frame_down));
						manTextView.setBackground(getResources().getDrawable(R.drawable.frame_down));
						womanTextView.setBackground(getResources().getDrawable(R.drawable.backgourddefualt));
                        defulaTextView.setText("全部");
                        manTextView.setText("男");
                        womanTextView.setText("女");
                        // 15 dp is converted to pixels for the current screen density and applied
                        // on all four sides.
                        int paddinglength = DipPxUtils.dip2px(TeacherSearchActivity.this,15);
                        defulaTextView.setPadding(paddinglength, paddinglength, paddinglength, paddinglength);
                        manTextView.setPadding(paddinglength, paddinglength, paddinglength, paddinglength);
                        womanTextView.setPadding(paddinglength, paddinglength, paddinglength, paddinglength);
						defulaTextView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
									// Null sexid removes the sex filter; the other two options
									// store their label text as the value.
									sexid = null;
									// Each option blanks the three views and clears their
									// backgrounds, hides the popup, resets the radio state, and
									// reruns the query from an empty result list.
									defulaTextView.setText("");
								    manTextView.setText("");
								    womanTextView.setText("");
								    defulaTextView.setBackgroundColor(Color.parseColor("#00000000"));
									manTextView.setBackgroundColor(Color.parseColor("#00000000"));
									womanTextView.setBackgroundColor(Color.parseColor("#00000000"));
									popWindowManager.hideWindow();
									initradiobutton();
									list.clear();
									getTeacherData(regionid);
							}
						});
						manTextView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								TeacherSearchActivity.this.sexid = "男";
								defulaTextView.setText("");
							    manTextView.setText("");
							    womanTextView.setText("");
							    defulaTextView.setBackgroundColor(Color.parseColor("#00000000"));
								manTextView.setBackgroundColor(Color.parseColor("#00000000"));
								womanTextView.setBackgroundColor(Color.parseColor("#00000000"));
								popWindowManager.hideWindow();
								initradiobutton();
								list.clear();
								getTeacherData(regionid);
							}
						});

						womanTextView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								sexid = "女";
								defulaTextView.setText("");
							    manTextView.setText("");
							    womanTextView.setText("");
							    defulaTextView.setBackgroundColor(Color.parseColor("#00000000"));
								manTextView.setBackgroundColor(Color.parseColor("#00000000"));
								womanTextView.setBackgroundColor(Color.parseColor("#00000000"));
								popWindowManager.hideWindow();
								initradiobutton();
								list.clear();
								getTeacherData(regionid);
							}
						});
					}
						
						
				});
								
				pricebtn.setOnClickListener(new View.OnClickListener() {
	
					@SuppressLint("ResourceAsColor")
					@Override
					public void onClick(View v) {
						final TextView defulaTextView2=(TextView) contentView.findViewById(R.id.item_sort_defualt);
						final TextView manTextView2=(TextView) contentView.findViewById(R.id.item_sort_hightolow);
						final TextView womanTextView2=(TextView) contentView.findViewById(R.id.item_sort_lowtohigh);
						defulaTextView2.setBackground(getResources().getDrawable(R.drawable.frame_down));
						manTextView2.setBackground(getResources().getDrawable(R.drawable.frame_down));
						womanTextView2.setBackground(getResources().getDrawable(R.drawable.backgourddefualt));
                        defulaTextView2.setText("默认排序");
                        manTextView2.setText("降序");
                        womanTextView2.setText("升序");
                        int paddinglength = DipPxUtils.dip2px(TeacherSearchActivity.this,15);
                        defulaTextView2.setPadding(paddinglength, paddinglength, paddinglength, paddinglength);
                        manTextView2.setPadding(paddinglength, paddinglength, paddinglength, paddinglength);
                        womanTextView2.setPadding(paddinglength, paddinglength, paddinglength, paddinglength);
						defulaTextView2.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// pxid null is the default order; the view labelled descending
									// sets "2" and the one labelled ascending sets "1".
									TeacherSearchActivity.this.pxid = null;
									defulaTextView2.setText("");
								    manTextView2.setText("");
								    womanTextView2.setText("");
									initradiobutton();
									popWindowManager.hideWindow();
									list.clear();
									getTeacherData(regionid);
								}
							});
							manTextView2.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									TeacherSearchActivity.this.pxid = "2";
									defulaTextView2.setText("");
								    manTextView2.setText("");
								    womanTextView2.setText("");
									popWindowManager.hideWindow();
									initradiobutton();
									list.clear();
									getTeacherData(regionid);
								}
							});
	
								womanTextView2.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										TeacherSearchActivity.this.pxid = "1";
										defulaTextView2.setText("");
									    manTextView2.setText("");
									    womanTextView2.setText("");
										popWindowManager.hideWindow();
										initradiobutton();
										list.clear();
										getTeacherData(regionid);
									}
								});
							}
						});

					}
		};
		popWindowManager.setAnimationNull();
		popWindowManager.showWindows(getsubject, Gravity.BOTTOM, 0, 0);

	}
	/**
	 * Stores rid as the current region, then sends all seven filters in one map, so a filter
	 * change also repeats the last searched name. If the presenter is missing, only a log line is
	 * written and no request goes out.
	 */
	public void getTeacherData(String rid){
		Log.d("TeacherSearchActivity","###############################");
        regionid = rid;
		requestdata = new HashMap<String, String>();
        requestdata.put("regionid",regionid);
        requestdata.put("kemid",kemid);
        requestdata.put("schoolid",schoolid);
        requestdata.put("njid",njid);
        requestdata.put("sexid",sexid);
        requestdata.put("tname", tname);
        requestdata.put("pxid",pxid);
		if (teacherPresenter==null) {
			Log.d("TeacherSearchActivity","teacherPresenter null");
		}
		else{
		teacherPresenter.getSearchData(requestdata);
		}
		requestdata = null;
	}
	@Override
	public void getItemOnFailed(String msg) {
		// Presenter failures are shown as a toast with the given message.
		showToast(msg);
	}
	
	@Override
	public void setRadiobuttondefualt() {
		goneButton.setChecked(true);
	}
	
	 @Override
	 public void showDialog() {
	        // One dialog is built lazily and reused by every later showDialog.
	        if (dialog == null) {
	            dialog = new MyDialog(this, R.layout.view_dialog) {
	                @Override
	                public void setRes(Dialog dialog) {
	                    ((TextView) dialog.findViewById(R.id.bewri))
	                            .setText("请等待");
	                }
	            };
	        }
	        dialog.show();
	    }

	    @Override
	    public void hideDialog() {
	        // Hides only when a dialog exists and reports itself as shown.
	        if (dialog != null && dialog.isshow()) {
	            dialog.hide();
	        }
	    }
		@Override
		public void setHistory(String history,int num) {
			// num 0 puts the chosen history entry into the name box without searching; num -1
			// deletes the stored key and rebuilds searchlist with only the clear entry.
			switch (num) {
			case 0:
				 ed1.setText(history);
				break;
			case -1:
				searchlist.clear();
				// A new list is assigned after clearing, and initsearch then binds a fresh adapter
				// to it.
				searchlist =  new ArrayList<SearchBean>();
				SPUtils.remove(getApplicationContext(), key);
				SearchBean bean = new SearchBean();
				bean.setId("-1");
				bean.setContent("清除历史记录");
				searchlist.add(bean);
				Toast.makeText(this, "历史记录清除成功", Toast.LENGTH_SHORT).show();
				// After the list is redisplayed, control falls into default, which only breaks.
				initsearch();
			default:
				break;
			}
		}
}
