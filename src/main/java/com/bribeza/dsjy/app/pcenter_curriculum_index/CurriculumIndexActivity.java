/*
 * Shows the user's course list as a fragment, loading it once through the presenter chain and
 * appending the results to the adapter's list. Navigation to evaluation or course details is
 * passed up to the host activity. The host's shared title bar is set up again on every resume.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心我的课程碎片页
 */
public class CurriculumIndexActivity extends Fragment implements
		CurriculumIndexView {
	private View view;

	@ViewInject(R.id.listView_course_my)
	private ListView listView_course_my;

	private CurriculumAdapter allCurriculumAdapter;

	private CurriculumFragmentCommunicate curriculumFragmentCommunicate;
	private CurriculumIndexPresenter presenter;
	private List<CurriculumBean> allCurrList;

	private TitleView titleView;
	private CurriculumContainerActivity curriculumContainerActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be CurriculumContainerActivity, as this cast runs before the interface
		// check and fails for any other activity.
		curriculumContainerActivity = (CurriculumContainerActivity) activity;
		titleView = curriculumContainerActivity.getTitle_myinfo();
		if (activity instanceof CurriculumFragmentCommunicate) {
			curriculumFragmentCommunicate = (CurriculumFragmentCommunicate) activity;
		} else {
			throw new IllegalStateException("课程容器Activity必须实现 "
					+ "CurriculumFragmentCommunicate（课程Fragment公共通信）接口");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title bar belongs to the host and other fragments change it, so it is reset on each
		// resume.
		titleView.setTitle("我的课程");
		titleView.setLeftClick(new OnClickListenerForBack(
				curriculumContainerActivity));
		titleView.setRightText("我的评价");
		titleView.setRightClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				curriculumFragmentCommunicate.openEvaluation();
			}
		});
	}

	@Override
	public void onDetach() {
		super.onDetach();
		curriculumFragmentCommunicate = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is kept across view recreation: only the first call inflates it, creates the
		// presenter and adapter, and starts the fetch, so returning from the back stack does not
		// reload the list.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_course_home, container,
					false);
			ViewUtils.inject(this, view);
			presenter = new CurriculumIndexPresenterImpl(this);
			allCurrList = new ArrayList<CurriculumBean>();
			allCurriculumAdapter = new CurriculumAdapter(getActivity(),
					R.layout.item_listview_course_home, allCurrList, presenter);
			listView_course_my.setAdapter(allCurriculumAdapter);
			presenter.getData();
		} else {
			// A cached view still attached to its old parent is removed before it is returned
			// again.
			ViewGroup parent = (ViewGroup) view.getParent();
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void setData(List<CurriculumBean> todayCurrList,
			List<CurriculumBean> tomorrowCurrList,
			List<CurriculumBean> allCurrList, String msg) {
		// A non-empty msg means failure and is only toasted. Otherwise the fetched items are
		// appended to the list the adapter already holds, and a null or empty list changes
		// nothing.
		if (msg != null && msg.length() > 0) {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		} else {
			if (allCurrList != null && allCurrList.size() > 0) {
				this.allCurrList.addAll(allCurrList);
				this.allCurriculumAdapter.notifyDataSetChanged();
			}
		}
	}

	// =====================================CurriculumIndexView
	// UI回调方法=======================================
	@Override
	public void openCurriculumDetails(String kcid) {
		curriculumFragmentCommunicate.openCurriculumDetails(kcid);
	}

}
