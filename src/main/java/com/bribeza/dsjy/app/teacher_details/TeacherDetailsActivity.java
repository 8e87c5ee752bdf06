/*
 * Shows one teacher, whose id arrives as the int extra "tid", and sends the user's actions through
 * the teacher-details presenter, which answers through the TeacherDetailsView callbacks. On open
 * it asks for the details. setDataBean, setKlist and setDlistBean then fill the header, the course
 * list and the latest-post line, and setDataBean also records the campus id used by the campus
 * link. Opening a chat is a chain: getXidInfo returns the teacher's chat name and avatar, these
 * are stored before addChatList adds the teacher as a contact, and getAddResult then opens the
 * chat with them.
 */
package com.bribeza.dsjy.app.teacher_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.MainTitle;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.CircleImageView;
import com.bribeza.dsjc.utils.NoScrollListview;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.course_singup.CourseSingupActivity;
import com.bribeza.dsjy.app.patriarch_appraise.PatriarchAppraiseActivity;
import com.bribeza.dsjy.app.school_intro.ActivitySchoolIntroActivity;
import com.bribeza.dsjy.app.teacher_dynamic.TeacherDynamicActivity;
import com.bribeza.dsjy.app.teacher_intro.TeacherIntroActivity;
import com.bribeza.dsjy.hxchat.ChatActivity;

import java.util.List;

/**
 * 教师详情: the teacher, the teacher's courses and latest post, and the way to the teacher's
 * introduction, appraisals, posts and campus; the title's right button keeps the teacher among my
 * favourites, and 咨询老师 adds the teacher to my contacts and opens the chat.
 */
public class TeacherDetailsActivity extends BaseActivity implements TeacherDetailsView {
	@ViewInject(R.id.main_title)
	private MainTitle mainTitle;
	@ViewInject(R.id.teacher_details_avatar)
	private CircleImageView avatar;
	@ViewInject(R.id.teacher_details_name)
	private TextView name;
	@ViewInject(R.id.teacher_details_info)
	private TextView info;
	@ViewInject(R.id.teacher_details_score)
	private TextView score;
	@ViewInject(R.id.teacher_details_intro)
	private TextView intro;
	@ViewInject(R.id.teacher_details_klist)
	private NoScrollListview klistView;
	@ViewInject(R.id.teacher_details_dynamic)
	private TextView dynamic;
	private TeacherDetailsPresenter presenter;
	private int tid;
	/**
	 * Stays -1 until setDataBean reads the teacher's campus, so a campus tap made before the
	 * details arrive passes -1.
	 */
	private int sid = -1;
	/**
	 * chatName and chatAvatar are written in getXidResult and read in getAddResult, so the chat
	 * gets them only because the add request is sent after they are stored.
	 */
	private String chatName;
	private String chatAvatar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_details);
		ViewUtils.inject(this);
		// Defaults to 0 when the extra is missing.
		tid = getIntent().getIntExtra("tid", 0);
		mainTitle.teacherdetails();
		mainTitle.setBackClick(new OnClickListenerForBack(this));
		mainTitle.setOnClickSearch(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Collecting is sent only for a logged-in user, and the answer arrives in
				// getResultCollection.
				if (loggedIn()) {
					presenter.collectionTeacher(tid);
				}
			}
		});
		// The presenter is created after the click listener is attached. This is safe because no
		// tap can run before onCreate returns.
		presenter = new TeacherDetailsPresenterImpl(this);
		presenter.getTeacherDetailsData(tid);
	}

	/**
	 * Shows the login prompt as a side effect when logged out, so callers only need to test the
	 * result.
	 */
	private boolean loggedIn() {
		if (!UserPreferences.loginstate) {
			showToast("请先登录");
		}
		return UserPreferences.loginstate;
	}

	@OnClick(R.id.teacher_details_chat)
	public void chat(View v) {
		if (loggedIn()) {
			presenter.getXidInfo(tid);
		}
	}

	/**
	 * 教师介绍, 家长评价, 教师动态 and the teacher's campus
	 */
	@OnClick({R.id.teacher_details_more_intro, R.id.teacher_details_appraise, R.id.teacher_details_dynamics,
			R.id.teacher_details_school})
	public void open(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.teacher_details_more_intro:
			intent = new Intent(this, TeacherIntroActivity.class);
			break;
		case R.id.teacher_details_appraise:
			intent = new Intent(this, PatriarchAppraiseActivity.class);
			break;
		case R.id.teacher_details_dynamics:
			// The dynamics screen receives the logged-in user's uid parsed to an int, plus cids 1,
			// in addition to the tid added below. Integer.valueOf throws if uid is not numeric.
			intent = new Intent(this, TeacherDynamicActivity.class).putExtra("uid", Integer.valueOf(UserPreferences.uid))
					.putExtra("cids", 1);
			break;
		// Among the four bound ids, only the campus link reaches this branch; it opens the campus
		// screen with sid.
		default:
			intent = new Intent(this, ActivitySchoolIntroActivity.class).putExtra("sid", sid);
			break;
		}
		// Every target gets the teacher id as "tid".
		startActivity(intent.putExtra("tid", tid));
	}

	@Override
	public void setDataBean(TeacherDetailsDataBean dataBean) {
		// getXid must hold a number; otherwise Integer.valueOf throws NumberFormatException.
		sid = Integer.valueOf(dataBean.getXid());
		name.setText(dataBean.getTname());
		info.setText(dataBean.getTsex() + "  " + dataBean.getKname() + "  " + dataBean.getSchool());
		// With zongf "4.5" and jpj "12", the line reads 综合评分4.5  12位家长评价.
		score.setText("综合评分" + dataBean.getZongf() + "  " + dataBean.getJpj() + "位家长评价");
		intro.setText(dataBean.getTbewrite());
		new BitmapUtils(this).display(avatar, dataBean.getTimg());
	}

	@Override
	public void getFailed(String failedText) {
		showToast(failedText);
	}

	@Override
	public void goToSingup(int kid) {
		startActivityForResult(new Intent(this, CourseSingupActivity.class).putExtra("kid", kid),
				BASEString.res_singupcourse);
	}

	/**
	 * 报名结束: the teacher picked on the success screen, or this one again, is shown anew.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code, not the request code, is compared with res_singupcourse, so the sign-up
		// screen must finish with that code for this screen to reload.
		if (resultCode == BASEString.res_singupcourse) {
			if (data != null) {
				// If the result has no "tid" extra, the current teacher is kept.
				tid = data.getIntExtra("tid", tid);
			}
			presenter.getTeacherDetailsData(tid);
		}
	}

	@Override
	public void setKlist(List<TeacherKlistBean> klist) {
		// A null list leaves any earlier adapter in place.
		if (klist != null) {
			klistView.setAdapter(new TeacherDetailsKlistAdapter(this, R.layout.item_teacher_course, klist, presenter));
		}
	}

	@Override
	public void setDlistBean(TeacherDlistBean dlist) {
		if (dlist != null) {
			dynamic.setText(dlist.getDtimes() + "  " + dlist.getDcontent());
		}
	}

	@Override
	public void getResultCollection(int i) {
		// 2 means collected, 3 means already collected, and any other value is shown as a failure.
		switch (i) {
		case 2:
			showToast("收藏成功");
			break;
		case 3:
			showToast("已经收藏过了");
			break;
		default:
			showToast("收藏失败");
			break;
		}
	}

	@Override
	public void getXidResult(String name, String avatar) {
		chatName = name;
		chatAvatar = avatar;
		// The contact id is "dshis" plus tid; for tid 15 it is "dshis15", which is also the userId
		// the chat opens with below.
		presenter.addChatList("dshis" + tid);
	}

	/**
	 * The teacher is among my contacts now: the chat with the teacher opens.
	 */
	@Override
	public void getAddResult(int num) {
		// Only 1 counts as a failure; any other value opens the chat.
		if (num == 1) {
			showToast("添加联系人失败");
			return;
		}
		startActivity(new Intent(this, ChatActivity.class).putExtra("userId", "dshis" + tid)
				.putExtra("headimg1", chatAvatar).putExtra("headimg2", UserPreferences.uimg).putExtra("name", chatName));
	}
}
