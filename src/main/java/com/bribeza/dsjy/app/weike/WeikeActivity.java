/*
 * Fragment showing a pull-to-refresh, paged list of WeikeBean items under a banner header,
 * filtered by a grade and a subject chosen in popups. onCreateView builds WeikePertent for the
 * list, WeiKeBannerPresenterImpl for the banner and GradePresenterImpl for the popup lists, and
 * their replies come back through the IWeikeView methods here. The filter strings nji and xke,
 * together with page and isload, are shared state: every fetch reads them, and replies and filter
 * changes update them. Picking a popup entry calls setGrade or setSubject, which reset paging and
 * fetch again.
 */
package com.bribeza.dsjy.app.weike;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.MainTitle;
import com.bribeza.dsjc.SendDataToActivity;
import com.bribeza.dsjc.app.weikeinfo.WeikeinfoActivity;
import com.bribeza.dsjc.mFragment;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.PopWindowManager2;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.bbs_list.ImgItemBean;
import com.bribeza.dsjy.app.teacher_manger.TeacherCourseBean;
import com.bribeza.dsjy.view.banner.BannerView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeikeActivity extends mFragment implements IWeikeView,View.OnClickListener {

	private MainTitle mainTitle;
	/**
	 * Host activity, cast in onAttach; it switches tabs when btn_zms is clicked.
	 */
	private SendDataToActivity callback;
	private WeikeAdapter adapter;
	private List<WeikeBean> list;
	@ViewInject(R.id.weike_listview)
	private PullToRefreshListView listView;
	private IWeikePertent pertent;
	/**
	 * Skips the first onResume, because onCreateView has already requested page 0.
	 */
	private Boolean isoncreate = true;
	/**
	 * True while a pull-up loads the next page. getData then appends instead of replacing, and
	 * rolls page back if nothing arrives.
	 */
	private Boolean isload = false;
	/**
	 * Filter values sent with every fetch. An empty string means no filter, which setGrade and
	 * setSubject write for the "-1" entry; title is never changed here.
	 */
	private String nji = "";
	private String xke = "";
	private String title = "";
	int page = 0;
	@ViewInject(R.id.column_classes_grade)
	RadioButton getgrade;
	@ViewInject(R.id.column_classes_subject)
	RadioButton getsubject;
	private GradePresenter gradePresenter;
	private PopWindowManager2 popWindowManager2;
	@ViewInject(R.id.column_unvisable)
	RadioButton goneButton;
	/**
	 * Backing lists for the popups, rebuilt on each reply with a "-1" entry first.
	 */
	private List<TeacherCourseBean> subject = new ArrayList<TeacherCourseBean>();
	private List<TeacherCourseBean> grade = new ArrayList<TeacherCourseBean>();
	private HashMap<String, String> requestdata;
	private View view;
	private List<ImgItemBean> imglist;
	private ImgItemBean imgItemBean;
	private BannerView2 bannerView2;
	private WeiKeBannerPresenter presenter;
	private View bannerView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails at attach time if the host cannot receive changeFragment calls.
		try {
			callback = (SendDataToActivity) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement SendDataToActivity");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept when the view is created again. A reused view is first removed
		// from its old parent, because Android will not add a view that already has a parent.
		if (view == null) {
			view = inflater.inflate(R.layout.actvitiy_weike, container, false);
			ViewUtils.inject(this, view);
			pertent = new WeikePertent(this);
			presenter=new WeiKeBannerPresenterImpl(this);
			list = new ArrayList<WeikeBean>();
			inittitle();
			imglist = new ArrayList<ImgItemBean>();
			// The list and the banner are both first requested with empty filters and page 0; the
			// banner is not requested again anywhere else.
			pertent.getData(nji, xke, title, page);
			presenter.getData(nji, xke, title, page);
			gradePresenter = new GradePresenterImpl(this);
			adapter = new WeikeAdapter(getActivity(), R.layout.item_weike,
					list,pertent);
			
			// The banner sits in a list header so it scrolls with the items; getBannerList removes
			// that header if no banners come back.
			bannerView = inflater.inflate(R.layout.weike_bannerview, null);
			bannerView2 = new BannerView2(getActivity()) {
				
			};
			LinearLayout linearLayout=(LinearLayout) bannerView.findViewById(R.id.weike_banner_container);
			linearLayout.addView(bannerView2);
			listView.getRefreshableView().addHeaderView(bannerView);
			
			
			
			// Pull down replaces the list from page 0; pull up asks for page+1 and appends. For
			// example, at page 2 a pull-up requests page 3, and an empty reply sets page back to
			// 2.
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				public void onPullDownToRefresh(
						PullToRefreshBase<ListView> refreshView) {
					isload = false;
					page = 0;
					getweike();
				}

				public void onPullUpToRefresh(
						PullToRefreshBase<ListView> refreshView) {
					isload = true;
					page++;
					getweike();
				}
			});
			listView.setAdapter(adapter);
		} else {
			((ViewGroup) view.getParent()).removeView(view);
		}
		return view;
	}

	private void inittitle() {
		mainTitle = (MainTitle) getActivity().findViewById(R.id.main_title);
		mainTitle.findTeacher(this);
		mainTitle.setCityHide();
	}

	/**
	 * Handles replies to list fetches. A non-null list replaces the items on a fresh load or is
	 * appended on a pull-up. Null clears the items on a fresh load, or undoes a pull-up's page
	 * step without going below 0, and shows a toast. The refresh indicator is stopped in every
	 * case.
	 */
	public void getData(List<WeikeBean> list) {
		if (list != null) {
			if (!isload) {
				this.list.clear();
			}
			this.list.addAll(list);
		} else {
			if (!isload) {
				this.list.clear();
			} else {
				if (page != 0) {
					page--;
				}
			}
			showToast("没有相关数据");
		}
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
	}

	@Override
	public void gotoInfo(String id) {
		Intent intent=new Intent(getActivity(), WeikeinfoActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * Every resume after the first drops both filters, resets the button labels, clears the items
	 * and reloads page 0.
	 */
	public void onResume() {
		super.onResume();
		if (isoncreate) {
			isoncreate = false;
		} else {
			list.clear();
			inittitle();
			page = 0;
			nji = "";
			xke = "";
			getgrade.setText("年级");
			getsubject.setText("科目");
			getweike();
		}
	}

	/**
	 * Requests only the item list; the banner keeps what it loaded first.
	 */
	private void getweike() {
		pertent.getData(nji, xke, title, page);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_zms:
			callback.changeFragment(BASEString.TAB_FINDTEACHER, 1, "1");
			break;
		case R.id.maintitle_search:
			Intent intent = new Intent(getActivity(), WeikeSearch.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Sends {"class": code}, with code 1 for subjects or 2 for grades. The field is cleared once
	 * the map has been handed to the presenter.
	 */
	public void getGradeData(int code) {
		requestdata = new HashMap<String, String>();
		requestdata.put("class", code + "");
		gradePresenter.getSubjectGradeList(requestdata, code);
		requestdata = null;
	}

	/**
	 * Bound to the two filter buttons by ViewUtils.inject in onCreateView.
	 */
	@OnClick({R.id.column_classes_grade, R.id.column_classes_subject})
	public void onclick(View view) {
		switch (view.getId()) {
		case R.id.column_classes_subject:
			getGradeData(1);
			break;
		case R.id.column_classes_grade:
			getGradeData(2);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the popup for a subject reply (code 1) or a grade reply (code 2). A null subject
	 * reply keeps the old subject list, while a null grade reply empties grade; in both cases a
	 * toast is shown and no popup appears.
	 */
	@Override
	public void setGradeSubjectList(List<TeacherCourseBean> list, int code) {
		switch (code) {
		case 1:
			if (list != null) {
				Log.d("Subject", list.toString());
				subject.clear();
				// leading entry with id "-1" stands for "all"
				TeacherCourseBean teacherCourseBean = new TeacherCourseBean();
				teacherCourseBean.setCourse_name_id("-1");
				subject.add(teacherCourseBean);
				subject.addAll(list);
				// A new popup is built for each reply and stored in popWindowManager2, which
				// setSubject and setGrade later hide.
				popWindowManager2 = new PopWindowManager2(getActivity(),
						R.layout.subject_list_view) {

					@Override
					public void onViewLister(View convertView,
							final PopWindowManager2 popWindowManager) {

						// A touch that reaches the popup's root view hides the popup and checks
						// goneButton. Returning false leaves the event unconsumed.
						convertView.setOnTouchListener(new View.OnTouchListener() {
							public boolean onTouch(View touchedView, MotionEvent event) {
								popWindowManager2.hideWindow();
								goneButton.setChecked(true);
								return false;
							}
						});
						SubjectAdapter subjectAdapter = new SubjectAdapter(
								getActivity(), R.layout.item_subject_list,
								subject, WeikeActivity.this);
						ListView subjectlistview = (ListView) convertView
								.findViewById(R.id.subject_listview);
						subjectlistview.setAdapter(subjectAdapter);
						subjectAdapter.notifyDataSetChanged();
					}
				};
				popWindowManager2.setAnimationNull();
				// Both popups are anchored to the grade button at offset 0,0.
				popWindowManager2.showWindows(getgrade, 0, 0);
			} else {
				showToast("没有数据");
			}
			break;
		case 2:
			// Unlike subject, grade is cleared even when no list arrived.
			grade.clear();
			Log.d("Grade", String.valueOf(list));
			if (list != null) {
				// Adds the same leading "-1" entry that the subject list gets.
				TeacherCourseBean teacherCourseBean = new TeacherCourseBean();
				teacherCourseBean.setCourse_name_id("-1");
				grade.add(teacherCourseBean);
				grade.addAll(list);

				popWindowManager2 = new PopWindowManager2(getActivity(),
						R.layout.grade_list_view) {

					@Override
					public void onViewLister(View convertView,
							final PopWindowManager2 popWindowManager) {

						convertView.setOnTouchListener(new View.OnTouchListener() {
							public boolean onTouch(View touchedView, MotionEvent event) {
								popWindowManager2.hideWindow();
								goneButton.setChecked(true);
								return false;
							}
						});
						GradeAdapter gradeAdapter = new GradeAdapter(
								getActivity(), R.layout.item_grade_list, grade,
								WeikeActivity.this);
						ListView gradeListView = (ListView) convertView
								.findViewById(R.id.grade_listview);
						gradeListView.setAdapter(gradeAdapter);
						gradeAdapter.notifyDataSetChanged();
					}
				};
				popWindowManager2.setAnimationNull();
				popWindowManager2.showWindows(getgrade, 0, 0);
			} else {
				showToast("没有数据");
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Called by SubjectAdapter, and requires popWindowManager2 to have been built already by
	 * setGradeSubjectList. Id "-1" clears xke; any other id, for example "5", becomes xke and its
	 * name becomes the button label. Paging then resets and page 0 is fetched as a fresh load.
	 */
	@Override
	public void setSubject(String subjectid, String subject) {
		popWindowManager2.hideWindow();
		page = 0;
		if (subjectid.equals("-1")) {
			xke = "";
			getsubject.setText("全部");
		} else {
			xke = subjectid;
			getsubject.setText(subject);
		}
		page = 0;
		isload = false;
		list.clear();
		getweike();
	}

	/**
	 * Grade counterpart of setSubject; it writes nji and the grade button label.
	 */
	@Override
	public void setGrade(String gradeid, String gradename) {
		popWindowManager2.hideWindow();
		page = 0;
		if (gradeid.equals("-1")) {
			nji = "";
			getgrade.setText("全部");
		} else {
			nji = gradeid;
			getgrade.setText(gradename);
		}
		page = 0;
		isload = false;
		list.clear();
		getweike();
	}

	/**
	 * Required by IWeikeView; this screen does nothing with it.
	 */
	@Override
	public void setHistory(String history, int id) {

	}

	/**
	 * Turns each BlistBean into an ImgItemBean for the banner. imglist is added to, not cleared,
	 * before BannerView2.init. Null hides the banner by removing its header.
	 */
	@Override
	public void getBannerList(List<BlistBean> list) {
		if (list!=null) {
			for (BlistBean itemBean : list) {
				imgItemBean=new ImgItemBean();
				imgItemBean.setImage(itemBean.getImg());
				imgItemBean.setUrl(itemBean.getUrl());
				imglist.add(imgItemBean);
			}
			bannerView2.init(imglist);
		}else{
			listView.getRefreshableView().removeHeaderView(bannerView);
		}
	}
}
