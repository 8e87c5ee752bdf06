/*
 * A Fragment that shows one enrolled course's details inside CurriculumContainerActivity. The
 * course id comes from the fragment arguments. onCreateView inflates the layout once and asks the
 * presenter to load that id, and the reply returns through setData, which either toasts an error
 * or fills the text views. The host activity supplies the shared title bar and, through
 * CurriculumFragmentCommunicate, the date-picker action.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_details;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_curriculum_index.CurriculumContainerActivity;
import com.bribeza.dsjy.app.pcenter_curriculum_index.CurriculumFragmentCommunicate;

/**班级课程详情*/
public class CurriculumDetailsActivity extends Fragment implements CurriculumDetailsView {

	@ViewInject(R.id.course_details_name)
	private TextView course_details_name;
	@ViewInject(R.id.course_details_grade)
	private TextView course_details_grade;
	@ViewInject(R.id.course_details_time)
	private TextView course_details_time;
	@ViewInject(R.id.course_details_price)
	private TextView course_details_price;
	@ViewInject(R.id.course_details_sum)
	private TextView course_details_sum;
	@ViewInject(R.id.course_details_teacher)
	private TextView course_details_teacher;
	@ViewInject(R.id.course_details_type)
	private TextView course_details_type;
	@ViewInject(R.id.course_details_campus)
	private TextView course_details_campus;
	@ViewInject(R.id.course_details_address)
	private TextView course_details_address;
	@ViewInject(R.id.course_details_abstract)
	private TextView course_details_abstract;
	@ViewInject(R.id.course_details_zhuangtai)
	private TextView course_details_zhuangtai;
	
	private CurriculumDetailsPresenter presenter;
	private CurriculumContainerActivity curriculumContainerActivity;
	private CurriculumFragmentCommunicate curriculumFragmentCommunicate;
	private TitleView titleView;
	private View view;
	private String kid;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException for any other host activity, before the interface
		// check below is reached.
		curriculumContainerActivity = (CurriculumContainerActivity) activity;
		titleView = curriculumContainerActivity.getTitle_myinfo();
		if (activity instanceof CurriculumFragmentCommunicate) {
			curriculumFragmentCommunicate = (CurriculumFragmentCommunicate) activity;
		} else {
			throw new IllegalStateException("课程容器Activity必须实现 CurriculumFragmentCommunicate（课程Fragment公共通信）接口");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		titleView.setTitle("课程详情");
		// The title bar belongs to the activity, so it is set again on every resume. Back is wired
		// to the support fragment manager and the right text is cleared.
		titleView.setLeftClick(new OnClickListenerForBack(curriculumContainerActivity.getSupportFragmentManager()));
		titleView.setRightText("");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropped on detach so the fragment keeps no reference to the activity it has left.
		curriculumFragmentCommunicate = null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached, so inflation, injection and the network request happen only
		// on the first call. If the arguments lack the course id key, no presenter is made and
		// nothing is loaded.
		if(view == null){
			view = inflater.inflate(R.layout.course_details, container,false);
			ViewUtils.inject(this, view);
			Bundle bundle = getArguments();
			if (bundle.containsKey(BASEString.Curri_Detail_Data_Key)) {
				kid = bundle.getString(BASEString.Curri_Detail_Data_Key);
				presenter = new CurriculumDetailsPresenterImpl(this);
				presenter.getData(kid);
			}
		}else{
			((ViewGroup)view.getParent()).removeView(view);
		}
		// The same view instance is returned every time. The else branch above first detaches it
		// from its previous parent, because a view can belong to only one parent.
		return view;
	}
	
	@Override
	public void setData(CurriculumDetailsBean bean, String msg) {
		// A message means failure, and the bean is null in that case, so the else branch only runs
		// with the bean from onSuccess.
		if(msg != null && msg.length() > 0){
			Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
		}else{
			course_details_name.setText(bean.getKname());
			course_details_grade.setText(bean.getKnji());
			// For example, knum "12" gives "共12次课程", kmoney "80" gives "80元/课时" and knumber "30"
			// gives "30人".
			course_details_time.setText("共" + bean.getKnum() + "次课程");
			course_details_price.setText("" + bean.getKmoney() + "元/课时");
			course_details_sum.setText("" + bean.getKnumber() + "人");
			course_details_teacher.setText(bean.getKtname());
			// ktype is parsed as an integer, so a non-numeric value throws NumberFormatException.
			// Both 1 and 2 show VIP, 3 and 4 each have their own label, and any other number
			// leaves the previous type text in place.
			switch (Integer.valueOf(bean.getKtype())) {
			case 1:
			case 2:
				course_details_type.setText("VIP");
				break;
			case 3:
				course_details_type.setText("班课");
				break;
			case 4:
				course_details_type.setText("体验课");
				break;
			}
			course_details_campus.setText(bean.getKschool());
			course_details_address.setText(bean.getKaddr());
			course_details_abstract.setText(bean.getKbewrite());
			// The status is fixed text and does not depend on the bean.
			course_details_zhuangtai.setText("已报名");
		}

	}
	
	/**
	 * xUtils binds this to the right-hand title text. It opens the host's date picker through the
	 * interface captured in onAttach.
	 */
	@OnClick({R.id.title_txt_right})
	public void viewOnClick(View v){
		switch (v.getId()) {
		case R.id.title_txt_right:
			curriculumFragmentCommunicate.openDatepicker();
			break;
		default:
			break;
		}
	}
}
