/*
 * Shows a recommendation tab with three sections (courses, teachers and campuses) for the region
 * held in UserPreferences. The root view is inflated and injected once, then cached and reused.
 * init hides the sections and asks a RecommendPresenterImpl for data. setItems later fills each
 * section's backing list with at most three entries and resizes its ListView. init runs on first
 * inflation and again in every onResume, so the request is repeated whenever the tab resumes,
 * while taps lead to other activities or, through the host's SendDataToActivity callback, to the
 * find-teacher tab.
 */
package com.bribeza.dsjy.app.recommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.MainTitle;
import com.bribeza.dsjc.SendDataToActivity;
import com.bribeza.dsjc.mFragment;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.area.AreaActivity;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;
import com.bribeza.dsjy.app.teachersearch.TeacherSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendActivity extends mFragment implements RecommendView,
		View.OnClickListener {

	private String TAG = "RecommendActivity";
	/**
	 * Host activity, cast in onAttach; goToItemDetails and onClick use it to switch tabs.
	 */
	private SendDataToActivity callback;
	@ViewInject(R.id.activity_recommend_btn1)
	TextView btn1;
	@ViewInject(R.id.activity_recommend_btn2)
	TextView btn2;
	@ViewInject(R.id.activity_recommend_btn3)
	TextView btn3;
	@ViewInject(R.id.recommend_teacher_lv)
	ListView listViewteacher;
	@ViewInject(R.id.recommend_campus_lv)
	ListView listViewcampus;
	@ViewInject(R.id.recommend_course_lv)
	ListView listViewcourse;

	@ViewInject(R.id.recomment_layout1)
	LinearLayout layout1;
	@ViewInject(R.id.recomment_layout2)
	LinearLayout layout2;
	@ViewInject(R.id.recomment_layout3)
	LinearLayout layout3;

	/**
	 * Root view cached across onCreateView calls, so injection and init happen only on the first
	 * inflation.
	 */
	private View view;
	private MainTitle mainTitle;
	/**
	 * Request body built by init; regionid is its only key.
	 */
	private HashMap<String, String> requestdata;

	/**
	 * Backing lists handed to the adapters; setItems clears and refills them, and init replaces
	 * them with new empty lists.
	 */
	private List<RecommendList1Bean> list1;
	private List<RecommendList2Bean> list2;
	private List<RecommendList3Bean> list3;

	private RecommendPresenter recommendPresenter;
	private RecommendList1BeanAdapter adapter1;
	private RecommendList2BeanAdapter adapter2;
	private RecommendList3BeanAdapter adapter3;
	/**
	 * city and regionid copy the UserPreferences choice at each init; goToItemDetails and onClick
	 * pass them on, parsing regionid as an integer.
	 */
	private String city;
	private String regionid;
	/**
	 * Fragment arguments saved on first inflation and handed to init again on each resume.
	 */
	private Bundle bundle = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that does not implement SendDataToActivity fails here at once, with a message
		// naming the interface, rather than later when callback is first used.
		try {
			callback = (SendDataToActivity) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement SendDataToActivity");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.activity_recommend, container,
					false);
			ViewUtils.inject(this, view);
			inittle();
			if (getArguments() != null) {
				bundle = this.getArguments();
			}
			init(bundle);
		} else {
			// A cached view is still attached to its old parent; it is detached first because
			// Android refuses to add a view that already has a parent.
			ViewGroup parent = (ViewGroup) view.getParent();
			parent.removeView(view);
		}
		return view;
	}

	private void inittle() {
		// The title bar lives in the host activity's layout, so this needs getActivity() to be
		// non-null and to hold a view with id main_title; onClick below handles the title's city
		// and search ids.
		mainTitle = (MainTitle) getActivity().findViewById(R.id.main_title);
		mainTitle.findTeacher(this);
		mainTitle.setRightBtnvisable(View.GONE);
	}

	public void init(Bundle bundle) {

		// Sections stay hidden until setItems shows the ones the reply enables.
		layout1.setVisibility(View.GONE);
		layout2.setVisibility(View.GONE);
		layout3.setVisibility(View.GONE);

		// Read fresh on every init, so a region stored in UserPreferences elsewhere shows up on
		// the next resume.
		city = UserPreferences.chooseregionname;
		regionid = UserPreferences.chooseregionid;

		mainTitle.setCity(city);
		list1 = new ArrayList<RecommendList1Bean>();
		list2 = new ArrayList<RecommendList2Bean>();
		list3 = new ArrayList<RecommendList3Bean>();
		requestdata = new HashMap<>();

		// A null regionid is put in the map but dropped by RecommendInteractorImpl, which skips
		// null values, so the request then carries no regionid.
		requestdata.put("regionid", regionid);

		// A new presenter on each init; the adapters created in setItems get whichever presenter
		// is current at that time.
		recommendPresenter = new RecommendPresenterImpl(this);
		recommendPresenter
				.getRecommendData(requestdata,
						"http://203.0.113.10/Zmanage/zmanage/act/zmtjb");
	}

	/**
	 * xUtils binds these three ids to Click during ViewUtils.inject; each button opens the "more"
	 * screen of its own section.
	 */
	@OnClick({ R.id.activity_recommend_btn1, R.id.activity_recommend_btn2,
			R.id.activity_recommend_btn3 })
	public void Click(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.activity_recommend_btn1:
			intent = new Intent(getActivity(), RecommendMoreCourse.class);
			startActivity(intent);
			break;
		case R.id.activity_recommend_btn2:
			intent = new Intent(getActivity(), RecommendMoreTeacher.class);
			startActivity(intent);
			break;
		case R.id.activity_recommend_btn3:
			intent = new Intent(getActivity(), RecommendMoreCampus.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void setItems(RecommendBean recommendBean) {
		// An answer that comes after this tab was left finds no activity, and is dropped.
		if (getActivity() == null) {
			return;
		}
		// Each section below stays visible only when its numN string parses to 2 and its list is
		// non-null; otherwise it is hidden again.
		if (recommendBean != null) {
			list1.clear();
			list2.clear();
			list3.clear();

			layout1.setVisibility(View.VISIBLE);
			layout2.setVisibility(View.VISIBLE);
			layout3.setVisibility(View.VISIBLE);

			// Integer.valueOf throws NumberFormatException if num1 is null or not a number, and
			// this method does not catch it.
			if (Integer.valueOf(recommendBean.getNum1()) == 2) {

				if (recommendBean.getList1() != null) {
					adapter1 = new RecommendList1BeanAdapter(getActivity(),
							R.layout.item_recommend_course, list1, recommendPresenter);
					// At most three entries are copied: a list of 5 yields entries 0, 1 and 2, and
					// a list of 2 yields both.
					if (recommendBean.getList1().size() <= 3) {
						list1.addAll(recommendBean.getList1());
					} else {
						list1.add(recommendBean.getList1().get(0));
						list1.add(recommendBean.getList1().get(1));
						list1.add(recommendBean.getList1().get(2));
					}
					// The adapter must be set before setItemListViewHeight, which reaches the rows
					// through listView.getAdapter().
					listViewcourse.setAdapter(adapter1);
					setItemListViewHeight(listViewcourse);
					adapter1.notifyDataSetChanged();
				} else {
					layout1.setVisibility(View.GONE);
				}
			} else {
				layout1.setVisibility(View.GONE);
			}
			if (Integer.valueOf(recommendBean.getNum2()) == 2) {

				if (recommendBean.getList2() != null) {
					adapter2 = new RecommendList2BeanAdapter(getActivity(),
							R.layout.item_recommend_teacher, list2, recommendPresenter);
					if (recommendBean.getList2().size() <= 3) {
						list2.addAll(recommendBean.getList2());
					} else {
						list2.add(recommendBean.getList2().get(0));
						list2.add(recommendBean.getList2().get(1));
						list2.add(recommendBean.getList2().get(2));
					}
					listViewteacher.setAdapter(adapter2);
					setItemListViewHeight(listViewteacher);
					adapter2.notifyDataSetChanged();
				} else {
					layout2.setVisibility(View.GONE);
				}
			} else {
				layout2.setVisibility(View.GONE);
			}
			if (Integer.valueOf(recommendBean.getNum3()) == 2) {

				if (recommendBean.getList3() != null) {
					adapter3 = new RecommendList3BeanAdapter(getActivity(),
							R.layout.item_recommend_campus, list3, recommendPresenter);
					if (recommendBean.getList3().size() <= 3) {
						list3.addAll(recommendBean.getList3());
					} else {
						list3.add(recommendBean.getList3().get(0));
						list3.add(recommendBean.getList3().get(1));
						list3.add(recommendBean.getList3().get(2));
					}
					listViewcampus.setAdapter(adapter3);
					setItemListViewHeight(listViewcampus);
					adapter3.notifyDataSetChanged();
				} else {
					layout3.setVisibility(View.GONE);
				}
			} else {
				layout3.setVisibility(View.GONE);
			}
		} else {
			// A null bean shows a load-failure toast and leaves the sections as they were.
			showToast("加载数据失败");
		}
	}

	/**
	 * Left empty; this screen is filled only through setItems.
	 */
	@Override
	public void setCourseItems(List<RecommendList1Bean> recommendBeans) {

	}

	@Override
	public void setTeacherItems(List<RecommendList2Bean> recommendBeans) {

	}

	@Override
	public void setCampusItems(List<RecommendList3Bean> recommendBeans) {

	}

	/**
	 * 动态赋予ListView高度
	 * 
	 * @param listView
	 */
	public void setItemListViewHeight(ListView listView) {
		// Returns early for a list with no adapter; otherwise each row is built and measured with
		// spec 0, which is MeasureSpec.UNSPECIFIED, so it reports its natural height.
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		} else {
			int totalHeight = 0;
			for (int i = 0; i < adapter.getCount(); i++) {
				View listItem = adapter.getView(i, null, listView);
				listItem.measure(0, 0); // 计算子项View的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Rows plus one divider between each pair: three 120-pixel rows with a 2-pixel divider
			// give 360 + 2 × 2 = 364; with no rows the result is minus one divider height.
			params.height = totalHeight
					+ (listView.getDividerHeight() * (adapter.getCount() - 1));
			// listView.getDividerHeight()获取子项间分隔符占用的高度 params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		}
	}

	@Override
	public void goToItemDetails(int id, int type, String name) {
		Intent intent = null;
		// Types 1 and 2 both open TeacherDetailsActivity with the id as int extra "tid"; any type
		// other than 1, 2 or 3 does nothing.
		switch (type) {
		case 1:
			intent = new Intent(getActivity(), TeacherDetailsActivity.class);
			intent.putExtra("tid", id);
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(getActivity(), TeacherDetailsActivity.class);
			intent.putExtra("tid", id);
			startActivity(intent);
			break;
		case 3:
			// Type 3 hands the chosen school to the next tab through static UserPreferences
			// fields, then switches tabs; Integer.valueOf(regionid) throws if regionid is null or
			// not numeric.
			UserPreferences.schoolid = String.valueOf(id);
			UserPreferences.schoolname = name;
			callback.changeFragment(BASEString.TAB_FINDTEACHER, Integer.valueOf(regionid),
					city);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.maintitle_choosecity_linear:
			Intent intent = new Intent(getActivity(), AreaActivity.class);
			// Started for a result under request code BASEString.res_recomment_city.
			startActivityForResult(intent, BASEString.res_recomment_city);
			break;
		case R.id.maintitle_search:
			startActivity(new Intent(getActivity(), TeacherSearchActivity.class));
			break;
		case R.id.btn_zms:
			callback.changeFragment(BASEString.TAB_FINDTEACHER, Integer.valueOf(regionid),
					city);
			break;
		}
	}

	@Override
	public void onResume() {
		Log.e(TAG, "onresume");
		super.onResume();
		// Re-applies the title-bar setup and re-sends the request on every resume, including right
		// after the first onCreateView, which already ran init once.
		inittle();
		init(bundle);
	}

}
