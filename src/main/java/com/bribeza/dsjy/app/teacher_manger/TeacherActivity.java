/*
 * Shows a pull-to-refresh list of teachers for one region, narrowed by subject, grade, campus, sex
 * and price-order filters. Each onResume runs inittitle and then init. init rebuilds the
 * presenter, the list and the adapter, then loads page 0. Column clicks ask the presenter for
 * option lists. The set*Items callbacks turn those lists into popups, and the *Select callbacks
 * store the chosen filter, reset the page, clear the rows and reload. Rows come back through
 * setItems or a failure callback, and both read the shared page and isload fields. Region, city
 * and campus choices also live in static UserPreferences fields, so they outlast a pause.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.MainTitle;
import com.bribeza.dsjc.SendDataToActivity;
import com.bribeza.dsjc.app.addteacher.AddTeacherActivity;
import com.bribeza.dsjc.mFragment;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.DipPxUtils;
import com.bribeza.dsjc.utils.PopWindowManager2;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.area.AreaActivity;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;
import com.bribeza.dsjy.app.teachersearch.TeacherSearchActivity;
import com.bribeza.dsjy.view.dialog.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 找老师界面的Fragment
 */
public class TeacherActivity extends mFragment implements TeacherView,
		OnClickListener {
	@ViewInject(R.id.activity_teacher_listview)
	public PullToRefreshListView listView; // 找老师的Listview
	@ViewInject(R.id.column_classes_subject)
	RadioButton getsubject; // 科目
	@ViewInject(R.id.column_classes_grade)
	RadioButton getgrade; // 年级
	@ViewInject(R.id.column_classes_campus)
	RadioButton getcampus; // 校区
	@ViewInject(R.id.column_classes_more)
	RadioButton getmore; // 更多
	/**
	 * Set checked whenever a popup closes or a filter is picked; this is the same reset that
	 * setRadiobuttondefualt performs.
	 */
	@ViewInject(R.id.column_unvisable)
	RadioButton goneButton;
	@ViewInject(R.id.addteacherbuttonimage)
	ImageView btnaddteacher; // 添加老师按钮
	private PopWindowManager2 popWindowManager; // 显示popwindow
	private TeacherAdapter adapter; // 老师信息适配器
	private TeacherAreaAdapter teacherAreaAdapter; // 老师分布区域适配器
	/**
	 * Only the pull handlers change this flag. When it is false, the next setItems replaces the
	 * rows; when it is true, the result is appended.
	 */
	private Boolean isload = false; // 是否刷新或加载更多
	/**
	 * Rebuilt for every request and set to null right after the presenter call, so no map is
	 * shared between two requests.
	 */
	private HashMap<String, String> requestdata; // 存储请求数据
	private List<TeacherListBean> list; // 老师信息列表
	private TeacherPresenter teacherPresenter; // 老师界面的逻辑层
	/**
	 * Overwritten from UserPreferences on each init and by the argument of each getTeacherData
	 * call, so later pages reuse the last region sent.
	 */
	private String regionid = "1"; // 区域id
	private String kemid = null; // 科目id
	private String schoolid = null; // 学校id
	private String njid = null; // 年级id
	private String sexid = null; // 性别
	private String tname = null; // 老师名字
	private String pxid = null; // 价格排序
	/**
	 * Area id picked in areaSelcet; getSchoolData sends it under the key "scid".
	 */
	private String aid = null; // 点击区域后存放传回的值
	private MainTitle mainTitle;
	/**
	 * Zero-based page index. Pull-down and every filter change reset it to 0, pull-up adds one,
	 * and a failed load takes one back off.
	 */
	private int page = 0;
	private List<TeacherCityBean> city = new ArrayList<TeacherCityBean>(); // 存放城市
	private List<TeacherCityBean> area = new ArrayList<TeacherCityBean>(); // 存放区域
	private List<TeacherCampusBean> campus = new ArrayList<TeacherCampusBean>(); // 存放学校
	private List<TeacherCourseBean> subject = new ArrayList<TeacherCourseBean>(); // 存放科目
	private List<TeacherCourseBean> grade = new ArrayList<TeacherCourseBean>(); // 存放年级
	/**
	 * Root view inflated once and kept across onCreateView calls, so injected views and listeners
	 * are set up only the first time.
	 */
	private View view;
	private MyDialog dialog;
	/**
	 * View handed to areaSelcet; setCampusItems looks up the campus ListView inside it, so an area
	 * must be picked before campuses can show.
	 */
	private View view2;
	private static final String Tag = "TeacherActivity";
	private String cityname;
	private Intent intent;
	private Bundle bundle = null;
	/**
	 * Host activity, used to switch to the TJB tab; onAttach assigns it.
	 */
	private SendDataToActivity callback;
	
	@Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails at attach time if the host does not implement SendDataToActivity,
            // rather than later on the first tab switch.
            callback = (SendDataToActivity)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SendDataToActivity");
        }
    }

	// 加载主题标题
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d(Tag, "teacheractivity oncreateview");
		// On the first call, inflate, inject and wire the view. On later calls the cached view is
		// detached from its old parent first, because a view can have only one parent.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_teacher_subject,
					container, false);
			ViewUtils.inject(this, view);
			Log.e(Tag, ((ViewGroup) view.getParent()) + "");
			btnaddteacher.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(),
							AddTeacherActivity.class));
				}
			});
			// The arguments bundle is stored when present.
			if (getArguments() != null) {
				bundle = this.getArguments();
			}

			inittitle();
		} else {
			Log.e(Tag, ((ViewGroup) view.getParent()) + "");
			((ViewGroup) view.getParent()).removeView(view);
		}
		return view;
	}

	/**
	 * Runs on every resume. Loaded rows and the page are dropped and rebuilt from page 0, but the
	 * kemid, njid, sexid and pxid filters are kept.
	 */
	private void init() {
		goneButton.setChecked(true);
		page = 0;
		
		// Reread on each resume, so a city chosen in AreaActivity takes effect when this fragment
		// comes back.
		regionid = UserPreferences.chooseregionid;
		cityname = UserPreferences.chooseregionname;
		// Both null and "" mean no campus filter, and map to a null schoolid.
		if (UserPreferences.schoolid == null
				|| UserPreferences.schoolid.equals("")) {
			schoolid = null;
		} else {
			schoolid = UserPreferences.schoolid;
		}

		// The label shows the first two characters of the saved name, so a non-empty name must
		// have at least two; campusSelect always saves exactly two.
		if (!UserPreferences.schoolname.isEmpty()) {
			getcampus.setText(UserPreferences.schoolname.subSequence(0, 2));
		}

		mainTitle.setCity(cityname);

		requestdata = new HashMap<String, String>();
		teacherPresenter = new TeacherPresenterImpl(this);
		list = new ArrayList<TeacherListBean>();
		adapter = new TeacherAdapter(getActivity(),
				R.layout.item_teacher_info, list, teacherPresenter);
		listView.setAdapter(adapter);
		// BOTH turns on pull-down (reload from page 0) and pull-up (next page).
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				Log.e(Tag, "下拉");
				// Page 0 with isload false makes setItems replace the rows instead of appending.
				page = 0;
				isload = false;
				getTeacherData(regionid);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				Log.e(Tag, "上拉");
				// Example: after page 0 is shown, a pull-up asks for page 1 and appends its rows
				// to the list.
				page++;
				isload = true;
				getTeacherData(regionid);
			}

		});
		getTeacherData(regionid); // 获取当前区域的老师数据
	}

	/**
	 * Finds the title bar in the host activity's layout and registers this fragment with it. This
	 * must run before init, which calls mainTitle.setCity.
	 */
	private void inittitle() {
		mainTitle = (MainTitle) getActivity()
				.findViewById(R.id.main_title);
		mainTitle.findTeacher(this);
		mainTitle.setZmsClick();
	}

	// 按当前区域id重新获取老师数据
	public void refreshData() {
		getTeacherData(regionid);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(Tag, "teacheractivity onCreate");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(Tag, "teacheractivity onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(Tag, "teacheractivity onResume");
		// Order matters: inittitle sets mainTitle, which init uses right away.
		inittitle();
		init();
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.d(Tag, "teacheractivity onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(Tag, "teacheractivity onStop");
	}

	/**
	 * 获取当前页的老师信息
	 */
	public void getTeacherData(String rid) {
		Log.d(Tag, "###############################");
		regionid = rid;
		requestdata = new HashMap<String, String>();
		requestdata.put("regionid", regionid); // 区域id
		requestdata.put("page", String.valueOf(page)); // 页码
		requestdata.put("kemid", kemid); // 科目id默认为null
		requestdata.put("schoolid", schoolid); // 校区的id默认为null
		requestdata.put("njiid", njid); // 年级的id默认为null
		requestdata.put("sexid", sexid); // 性别的id默认为null
		requestdata.put("tname", tname); // 老师姓名默认为null
		requestdata.put("pxid", pxid); // 价格排序的id默认为null

		String strings = "regionid " + regionid + ",page " + String.valueOf(page)
				+ ",kemid " + kemid + ",schoolid " + schoolid + ",njiid "
				+ njid + ",sexid " + sexid + ",tname " + tname + ",pxid " + pxid;
		Log.e(Tag, strings);
		if (teacherPresenter == null) {
			Log.d(Tag, "teacherPresenter null");
		} else {
			// showDialog does nothing, so no loading indicator appears beyond the list's own
			// refresh header.
			showDialog();
			teacherPresenter.getTeacherData(requestdata);
		}

		requestdata = null;
	}

	/**
	 * 获取城市列表
	 */
	public void getCityData() {
		requestdata = new HashMap<String, String>();
		requestdata.put("class", "1");
		int type = 1;
		teacherPresenter.getCityAreaList(requestdata, type);
		requestdata = null;
	}

	/**
	 * 所选城市的区域列表
	 */
	public void getAreaData() {
		requestdata = new HashMap<String, String>();
		requestdata.put("class", "2");
		requestdata.put("riid", regionid);
		int type = 2;
		teacherPresenter.getCityAreaList(requestdata, type);
		requestdata = null;
	}

	/**
	 * 获取科目列表
	 */
	public void getSubjectData() {
		requestdata = new HashMap<String, String>();
		requestdata.put("class", "1");
		teacherPresenter.getSubjectGradeList(requestdata);
		requestdata = null;
	}

	/**
	 * 获取年级列表
	 */
	public void getGradeData() {
		requestdata = new HashMap<String, String>();
		requestdata.put("class", "2");
		teacherPresenter.getSubjectGradeList(requestdata);
		requestdata = null;
	}

	/**
	 * 获取学校列表的数据
	 */
	public void getSchoolData() {
		requestdata = new HashMap<String, String>();
		requestdata.put("scid", aid);
		teacherPresenter.getAreaCampusList(requestdata);
		requestdata = null;
	}

	/**
	 * 请求失败方法
	 */
	public void getFailedData() {
		if (list != null) {
			Toast.makeText(getActivity(), BASEString.RES_NO_MORE_DATA,
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), BASEString.RES_NO_DATA,
					Toast.LENGTH_SHORT).show();
		}
		// Undoes the page++ from the pull-up that failed. If page 2 fails, page goes back to 1, so
		// the next pull-up asks for page 2 again. A failed first page stays at 0.
		if (page > 0) page--;
		// onRefreshComplete stops the pull header; without it the spinner keeps showing after a
		// failure.
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();

	}

	/**
	 * 设置老师信息数据
	 */
	@Override
	public void setItems(List<TeacherListBean> list) {
		if (list != null) {
			if (!isload) {
				this.list.clear();// 清空旧的适配器数据
			}
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
			listView.onRefreshComplete();
		} else {
			getFailedData();
		}
	};

	/**
	 * 显示"更多"筛选弹窗（性别、价格排序）.
	 */
	public void getMore() {
		popWindowManager = new PopWindowManager2(getActivity(),
				R.layout.getmore_list) {
			@Override
			public void onViewLister(View contentView,
					final PopWindowManager2 manager) {
				// Touching the popup background closes it and resets the buttons. Returning false
				// lets the touch carry on to child views.
				contentView.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						popWindowManager.hideWindow();
						goneButton.setChecked(true);
						return false;
					}
				});
				final TextView sexbtn = (TextView) contentView
						.findViewById(R.id.item_sex);
				final TextView pricebtn = (TextView) contentView
						.findViewById(R.id.item_price);

				sexbtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						// The three rows are looked up again on each tab tap, and their text,
						// padding and click handlers are replaced, so the last tab tapped decides
						// what a row pick does.
						final TextView defulaTextView = (TextView) contentView
								.findViewById(R.id.item_sort_defualt);
						sexbtn.setBackgroundColor(Color.parseColor("#eaeaea"));
						pricebtn.setBackgroundColor(Color.WHITE);
						final TextView manTextView = (TextView) contentView
								.findViewById(R.id.item_sort_hightolow);
						final TextView womanTextView = (TextView) contentView
								.findViewById(R.id.item_sort_lowtohigh);

						defulaTextView.setBackground(getResources()
								.getDrawable(R.drawable.frame_left_down));
						manTextView.setBackground(getResources().getDrawable(
								R.drawable.frame_left_down));
						womanTextView.setBackground(getResources()
								.getDrawable(R.drawable.frame_left_down));

						defulaTextView.setText("全部");
						manTextView.setText("男");
						womanTextView.setText("女");
						// 15 dp is converted to pixels so the row padding looks the same on every
						// screen density.
						int paddinglength = DipPxUtils.dip2px(getActivity(),
								15);
						defulaTextView.setPadding(paddinglength,
								paddinglength, paddinglength, paddinglength);
						manTextView.setPadding(paddinglength, paddinglength,
								paddinglength, paddinglength);
						womanTextView.setPadding(paddinglength,
								paddinglength, paddinglength, paddinglength);
						defulaTextView.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// null removes the sex filter; the male and female picks below
								// send their label text as the sexid.
								sexid = null;
								defulaTextView.setText("");
								manTextView.setText("");
								womanTextView.setText("");
								defulaTextView.setBackgroundColor(Color
										.parseColor("#00000000"));
								manTextView.setBackgroundColor(Color
										.parseColor("#00000000"));
								womanTextView.setBackgroundColor(Color
										.parseColor("#00000000"));
								popWindowManager.hideWindow();
								goneButton.setChecked(true);
								// This clear is needed because isload may still be true from an
								// earlier pull-up, and setItems would then append the new page to
								// old rows.
								list.clear();
								page = 0;
								getTeacherData(regionid);
							}
						});
						manTextView.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								sexid = "男";
								defulaTextView.setText("");
								manTextView.setText("");
								womanTextView.setText("");
								defulaTextView.setBackgroundColor(Color
										.parseColor("#00000000"));
								manTextView.setBackgroundColor(Color
										.parseColor("#00000000"));
								womanTextView.setBackgroundColor(Color
										.parseColor("#00000000"));
								popWindowManager.hideWindow();
								page = 0;
								goneButton.setChecked(true);
								list.clear();
								page = 0;
								getTeacherData(regionid);
							}
						});
						womanTextView
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										sexid = "女";
										defulaTextView.setText("");
										manTextView.setText("");
										womanTextView.setText("");
										defulaTextView.setBackgroundColor(Color
												.parseColor("#00000000"));
										manTextView.setBackgroundColor(Color
												.parseColor("#00000000"));
										womanTextView
												.setBackgroundColor(Color
														.parseColor("#00000000"));
										popWindowManager.hideWindow();
										page = 0;
										goneButton.setChecked(true);
										list.clear();
										page = 0;
										getTeacherData(regionid);
									}
								});
					}

				});

				pricebtn.setOnClickListener(new OnClickListener() {
					@SuppressLint("ResourceAsColor")
					@Override
					public void onClick(View v) {
						pricebtn.setBackgroundColor(Color.parseColor("#eaeaea"));
						sexbtn.setBackgroundColor(Color.WHITE);
						final TextView defulaTextView = (TextView) contentView
								.findViewById(R.id.item_sort_defualt);
						final TextView manTextView = (TextView) contentView
								.findViewById(R.id.item_sort_hightolow);
						final TextView womanTextView = (TextView) contentView
								.findViewById(R.id.item_sort_lowtohigh);

						defulaTextView.setBackground(getResources()
								.getDrawable(R.drawable.frame_left_down));
						manTextView.setBackground(getResources().getDrawable(
								R.drawable.frame_left_down));
						womanTextView.setBackground(getResources()
								.getDrawable(R.drawable.frame_left_down));

						defulaTextView.setText("默认排序");
						manTextView.setText("价格从高到底");
						womanTextView.setText("价格从低到高");
						int paddinglength = DipPxUtils.dip2px(getActivity(),
								15);
						defulaTextView.setPadding(paddinglength,
								paddinglength, paddinglength, paddinglength);
						manTextView.setPadding(paddinglength, paddinglength,
								paddinglength, paddinglength);
						womanTextView.setPadding(paddinglength,
								paddinglength, paddinglength, paddinglength);

						defulaTextView.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// null removes the price order; the row labeled high-to-low sends
								// "2" and low-to-high sends "1".
								pxid = null;
								defulaTextView.setText("");
								manTextView.setText("");
								womanTextView.setText("");
								popWindowManager.hideWindow();
								page = 0;
								goneButton.setChecked(true);
								list.clear();
								getTeacherData(regionid);
							}
						});
						manTextView.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								pxid = "2";
								defulaTextView.setText("");
								manTextView.setText("");
								womanTextView.setText("");
								popWindowManager.hideWindow();
								page = 0;
								goneButton.setChecked(true);
								list.clear();
								getTeacherData(regionid);
							}
						});
						womanTextView.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								pxid = "1";
								defulaTextView.setText("");
								manTextView.setText("");
								womanTextView.setText("");
								popWindowManager.hideWindow();
								page = 0;
								goneButton.setChecked(true);
								list.clear();
								getTeacherData(regionid);
							}
						});
					}
				});
			}
		};

		// Each popup here opens with no animation, anchored to the subject button with zero
		// offsets.
		popWindowManager.setAnimationNull();
		popWindowManager.showWindows(getsubject, 0, 0);
	}

	/**
	 * 跳转到老师详情页面方法.
	 */
	@Override
	public void gotoTeacherDetails(int tid) {
		Intent intent = new Intent(this.getActivity(),
				TeacherDetailsActivity.class);
		// Sent as an int extra under "tid"; the detail screen must read it back as an int.
		intent.putExtra("tid", tid);
		startActivity(intent);

	}

	/**
	 * xUtils routes clicks on these ids here. The two title-bar ids reach the default branch;
	 * onClick handles them.
	 */
	@OnClick({ R.id.column_classes_subject, R.id.column_classes_more,
			R.id.column_classes_grade, R.id.column_classes_campus,
			R.id.maintitle_choosecity_linear, R.id.maintitle_search })
	public void click(View v) {
		switch (v.getId()) {
		case R.id.column_classes_subject:
			this.getSubjectData();
			break;
		case R.id.column_classes_grade:
			this.getGradeData();
			break;
		// The campus column first opens the area list; the campus list appears only after an area
		// is picked.
		case R.id.column_classes_campus:
			this.getAreaData();
			break;
		case R.id.column_classes_more:
			this.getMore();
			break;

		default:
			break;
		}

	}

	@Override
	public void setCityItems(List<TeacherCityBean> list) {
		Log.d("City", String.valueOf(list));
		if (list != null) {
			city = list;
		} else {
			showToast("没有数据");
		}

	}

	/**
	 * Puts a placeholder bean with id "-1" first, which areaSelcet reads as "all campuses". If the
	 * list is null, area stays empty and no popup or toast appears.
	 */
	@Override
	public void setAreaItems(List<TeacherCityBean> list) {
		Log.d("Area", String.valueOf(list));
		area.clear();
		if (list != null) {
			TeacherCityBean teacherCityBean = new TeacherCityBean();
			teacherCityBean.setId("-1");
			area.add(teacherCityBean);
			area.addAll(list);

			popWindowManager = new PopWindowManager2(getActivity(),
					R.layout.campuslayout) {
				@Override
				public void onViewLister(View contentView,
						final PopWindowManager2 manager) {
					contentView.setOnTouchListener(new OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							popWindowManager.hideWindow();
							goneButton.setChecked(true);
							return false;
						}
					});
					ListView subjectlistview = (ListView) contentView
							.findViewById(R.id.campus_area_listview);
					teacherAreaAdapter = new TeacherAreaAdapter(getActivity(),
							R.layout.item_subject_list, area, teacherPresenter,
							contentView);
					subjectlistview.setAdapter(teacherAreaAdapter);

					teacherAreaAdapter.notifyDataSetChanged();
				}
			};
			popWindowManager.setAnimationNull();
			popWindowManager.showWindows(getsubject, 0, 0);

		}

	}

	/**
	 * The "-1" placeholder at the top lets subjecSelect clear the subject filter.
	 */
	@Override
	public void setSubjectItems(List<TeacherCourseBean> list) {

		if (list != null) {
			Log.d("Subject", list.toString());
			subject.clear();
			TeacherCourseBean teacherCourseBean = new TeacherCourseBean();
			teacherCourseBean.setCourse_name_id("-1");
			subject.add(teacherCourseBean);
			subject.addAll(list);

			popWindowManager = new PopWindowManager2(getActivity(),
					R.layout.subject_list_view) {
				@Override
				public void onViewLister(View contentView,
						final PopWindowManager2 manager) {
					contentView.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							popWindowManager.hideWindow();
							goneButton.setChecked(true);
							return false;
						}
					});
					SubjectListviewAdapter adapter = new SubjectListviewAdapter(
							getActivity(), R.layout.item_subject_list, subject,
							teacherPresenter);
					ListView subjectlistview = (ListView) contentView
							.findViewById(R.id.subject_listview);
					subjectlistview.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
			};
			popWindowManager.setAnimationNull();
			popWindowManager.showWindows(getsubject, 0, 0);

		} else {
			showToast("没有数据");
		}
	}

	@Override
	public void setGradeItems(List<TeacherCourseBean> list) {
		// Cleared before the null check, so a failed reply also empties the cached grades.
		grade.clear();
		Log.d("Grade", String.valueOf(list));
		if (list != null) {
			TeacherCourseBean teacherCourseBean = new TeacherCourseBean();
			teacherCourseBean.setCourse_name_id("-1");
			grade.add(teacherCourseBean);
			grade.addAll(list);
			popWindowManager = new PopWindowManager2(getActivity(),
					R.layout.grade_list_view) {
				@Override
				public void onViewLister(View contentView,
						final PopWindowManager2 manager) {
					contentView.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							popWindowManager.hideWindow();
							goneButton.setChecked(true);
							return false;
						}
					});

					GradeListViewAdapter adapter = new GradeListViewAdapter(
							getActivity(), R.layout.item_grade_list, grade,
							teacherPresenter);
					ListView gradeListView = (ListView) contentView
							.findViewById(R.id.grade_listview);
					gradeListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
			};
			popWindowManager.setAnimationNull();
			popWindowManager.showWindows(getsubject, 0, 0);

		} else {
			showToast("没有数据");
		}

	}

	/**
	 * A new adapter is bound to the campus ListView inside view2 on every reply. If the reply is
	 * null, the adapter shows an empty list and a toast appears.
	 */
	@Override
	public void setCampusItems(List<TeacherCampusBean> list) {
		campus.clear();
		ListView campustlistView = (ListView) view2
				.findViewById(R.id.campus_item_listview);
		TeacherCampusAdapter adapter = new TeacherCampusAdapter(getActivity(),
				R.layout.item_grade_list, campus, teacherPresenter);
		campustlistView.setAdapter(adapter);
		if (list == null) {
			Toast.makeText(getActivity(), "没有数据",
					Toast.LENGTH_SHORT).show();
		} else {
			campus.addAll(list);

			Log.d("Campus", list.toString());
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 科目列表listview的回调
	 * 
	 * @param kid
	 *            科目的id
	 */
	@Override
	public void subjecSelect(int kid, String subject) {
		// -1 comes from the placeholder row and clears the filter. Otherwise the id goes out as a
		// string, e.g. kid 7 gives kemid "7".
		if (kid != -1) {
			getsubject.setText(subject);
			kemid = String.valueOf(kid);
		} else {
			getsubject.setText("科目");
			kemid = null;
		}

		// Close the popup, start again from page 0, and clear the rows so the reload shows only
		// matching teachers.
		popWindowManager.hideWindow();
		page = 0;
		list.clear();

		getTeacherData(regionid);
	}

	/**
	 * 年级列表listview的回调
	 * 
	 * @param kid
	 *            年级的id
	 */
	@Override
	public void gradeSelect(int kid, String name) {
		Log.e("HttpClient",kid+"");
		if (kid != -1) {
			getgrade.setText(name);
			// Sent under the request key "njiid".
			njid = String.valueOf(kid);
		} else {
			getgrade.setText("年级");
			njid = null;
		}

		popWindowManager.hideWindow();
		page = 0;
		list.clear();
		getTeacherData(regionid);
	}

	/**
	 * 区域列表listview的回调
	 * 
	 * @param id
	 *            区域的id，-1表示全部
	 */
	@Override
	public void areaSelcet(int id, View view, TextView textView) {
		// 刷新adapter
		if (id != -1) {
			// Keep the area id for getSchoolData and the row view for setCampusItems. The popup
			// stays open so the campus list can appear next to the areas.
			aid = String.valueOf(id);
			view2 = view;
			// Only the bean whose id matches is checked. Example: id 12 checks the bean with id
			// "12" and unchecks the others.
			for (TeacherCityBean bean : area) {
				bean.setChecked(false);
				if (bean.getId().equals(String.valueOf(id))) {
					bean.setChecked(true);
				}
			}
			teacherAreaAdapter.notifyDataSetChanged();

			getSchoolData();
		} else {
			// The static preferences are cleared as well, because init rereads schoolid and
			// schoolname on each resume and would otherwise bring back the old campus.
			UserPreferences.schoolid = null;
			UserPreferences.schoolname = "";
			getcampus.setText("全部");
			schoolid = null;

			goneButton.setChecked(true);
			popWindowManager.hideWindow();
			page = 0;
			list.clear();
			refreshData();

		}

	}

	/**
	 * 学校列表listview的回调
	 * 
	 * @param sid
	 *            学校的schoolid
	 */
	@Override
	public void campusSelect(int sid, String name) {

		// Persisting to UserPreferences lets the campus survive a resume. The name must have at
		// least two characters; e.g. a four-character name is stored and shown as its first two.
		schoolid = String.valueOf(sid);
		UserPreferences.schoolid = schoolid;
		UserPreferences.schoolname = (String) name.subSequence(0, 2);
		getcampus.setText(name.subSequence(0, 2));
		popWindowManager.hideWindow();
		page = 0;
		list.clear();
		getTeacherData(regionid);
	}

	@Override
	public void getItemOnFailed(String msg) {
		showToast(msg);
		listView.onRefreshComplete();
		adapter.notifyDataSetChanged();
		if (page > 0) page--;
	}

	@Override
	public void showDialog() {
	}

	@Override
	public void hideDialog() {
	}

	/**
	 * 清除适配器的数据方法
	 */
	public void cleanList(List<TeacherListBean> list) {
		list.clear();
	}

	/**
	 * 重置radiobutton为默认值
	 */
	@Override
	public void setRadiobuttondefualt() {
		goneButton.setChecked(true);
	}

	@Override
	public void setHistory(String history, int num) {
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.maintitle_choosecity_linear:
			// 444 is the request code that onActivityResult checks.
			startActivityForResult(new Intent(getActivity(),AreaActivity.class), 444);
			break;
		case R.id.btn_tjb:
			// Integer.valueOf needs regionid to be a numeric string, or it throws
			// NumberFormatException.
			callback.changeFragment(BASEString.TAB_TJB,Integer.valueOf(regionid), cityname);
			break;
		case R.id.maintitle_search:
			startActivity(new Intent(getActivity(), TeacherSearchActivity.class));
			break;
		}
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 444 must match the request code used in onClick. Filters are only reset here; the reload
		// comes from onResume → init, which rereads the region from UserPreferences.
		if (resultCode == Activity.RESULT_OK && requestCode == 444) {
			getsubject.setText("科目");
			getcampus.setText("校区");
			getgrade.setText("年级");
			kemid = null;
			njid = null;
			// Clearing the shared campus preferences keeps the next init from restoring a campus
			// that belonged to the previous city.
			UserPreferences.schoolname = "";
			UserPreferences.schoolid = null;
			schoolid = null;
			sexid = null;
			pxid = null;
		}
	}
}
