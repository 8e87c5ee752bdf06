/*
 * Fragment that lists the user's courses in two sections, still to evaluate and evaluated, and
 * lets the user submit a text with five scores. init builds a presenter whose interactor fetches
 * both lists, and the result comes back through setData into the two adapters. Tapping a pending
 * course's icon reaches goToReplay through the presenter, which opens a popup. The popup's submit
 * button packs the text and ratings into a map that initreplay sends, and getReplayReplay reports
 * the outcome and calls init to reload. Row clicks reach openCurriculumDetails, which hands the
 * course id to the host activity.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.mFragment;
import com.bribeza.dsjc.utils.NoScrollListview;
import com.bribeza.dsjc.utils.PopWindowManager;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_curriculum_index.CurriculumContainerActivity;
import com.bribeza.dsjy.app.pcenter_curriculum_index.CurriculumFragmentCommunicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 public class CurriculumEvaluationActivity extends mFragment implements CurriculumEvaluationView,ReplayView {

    /**
     * Set in onAttach and set to null in onDetach, so openCurriculumDetails throws
     * NullPointerException if it runs after detach.
     */
    private CurriculumFragmentCommunicate curriculumFragmentCommunicate;
    private CurriculumContainerActivity curriculumContainerActivity;
    private CurriculumEvaluationPresenter presenter;
    /**
     * Inflated once and kept, so later onCreateView calls return the same view with its lists
     * already filled.
     */
    private View view;
    /**
     * The adapters hold these same list objects, so setData adds rows into them and notifies the
     * adapter rather than replacing the lists.
     */
    private List<CurriculumEvaluateBean> curriculumEvaluateList;
    private List<CurriculumevaluatedBean> curriculumEvaluatedList;
    private CurriculumEvaluationAdapter adapter;
    private CurriculumEvaluatedAdapter evaluatedAdapter;
    @ViewInject(R.id.my_curriculum_ecaluation_list)
    private NoScrollListview my_curriculum_ecaluation_list;
    @ViewInject(R.id.my_curriculum_ecaluationed_list)
    private NoScrollListview my_curriculum_ecaluationed_list;
    private PopWindowManager popWindowManager;
    private Button btnreplay;
    private RatingBar ratingBar1, ratingBar2, ratingBar3, ratingBar4, ratingBar5;
    private TextView tv_rating1, tv_rating2, tv_rating3, tv_rating4, tv_rating5;
    private EditText editText;
    private String replaycontentString;
    /**
     * Read from the five popup bars on submit and written into the request map as strings, e.g.
     * 3.5f becomes "3.5".
     */
    private Float rat1, rat2, rat3;
    private Float rat4, rat5;
    private HashMap<String, String> map;
    // 滚动条
    @ViewInject(R.id.cur_eval_scroll)
    private ScrollView cur_eval_scroll;

    private TitleView titleView;
    /**
     * The host is cast to CurriculumContainerActivity first, so any other host throws
     * ClassCastException. It must also implement CurriculumFragmentCommunicate or this throws
     * IllegalStateException. The title bar taken here is reused by onResume.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        curriculumContainerActivity = (CurriculumContainerActivity) activity;
        titleView = curriculumContainerActivity.getTitle_myinfo();
        if (activity instanceof CurriculumFragmentCommunicate) {
            curriculumFragmentCommunicate = (CurriculumFragmentCommunicate) activity;
        } else {
            throw new IllegalStateException("课程容器Activity必须实现 CurriculumFragmentCommunicate（课程Fragment公共通信）接口");
        }
    }
    /**
     * Resets the shared title bar each time the fragment shows: the title, a back handler bound to
     * the host's fragment manager, and an empty right text.
     */
    @Override
    public void onResume() {
        super.onResume();
        titleView.setTitle("评价课程");
        titleView.setLeftClick(new OnClickListenerForBack(curriculumContainerActivity.getSupportFragmentManager()));
        titleView.setRightText("");
    }
    @Override
    public void onDetach() {
        super.onDetach();
        curriculumFragmentCommunicate = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates, injects the annotated fields and loads data. Later calls detach
        // the cached view from its old parent before returning it, since a view can have only one
        // parent.
        if (view == null) {
            view = inflater.inflate(R.layout.my_curriculum_evaluation, container, false);
            ViewUtils.inject(this, view);
            init();
        } else {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
    /**
     * Each call makes a new presenter, new empty lists and new adapters, then starts a fetch.
     * Reloading after a submit therefore starts from empty lists, and setData's addAll does not
     * duplicate rows. Both adapters share one row layout; the pending adapter hides parts of it.
     */
    public void init() {
        presenter = new CurriculumEvaluationPresenterImpl(this);
        curriculumEvaluateList = new ArrayList<>();
        adapter = new CurriculumEvaluationAdapter(getActivity(), R.layout.my_curriculum_evaluation_list, curriculumEvaluateList, presenter);
        my_curriculum_ecaluation_list.setAdapter(adapter);
        curriculumEvaluatedList = new ArrayList<>();
        evaluatedAdapter = new CurriculumEvaluatedAdapter(getActivity(), R.layout.my_curriculum_evaluation_list, curriculumEvaluatedList, presenter);
        my_curriculum_ecaluationed_list.setAdapter(evaluatedAdapter);
        presenter.getData();
    }
    @ViewInject(R.id.my_curriculum_uncom)
    LinearLayout linearLayout1;
    @ViewInject(R.id.my_curriculum_com)
    LinearLayout linearLayout2;

    @Override
    public void setData(List<CurriculumEvaluateBean> curriculumEvaluateList, List<CurriculumevaluatedBean> curriculumEvaluatedList, String msg) {
        // Any non-null msg, including the single space sent when a request starts, is only shown
        // as a toast and leaves both sections as they are. Only a null msg, which means success,
        // updates the lists.
        if (msg != null && msg.length() >= 0)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        else {
            // A null or empty list hides its whole section; a list with rows shows it.
            if (curriculumEvaluateList != null && curriculumEvaluateList.size() > 0) {
                linearLayout1.setVisibility(View.VISIBLE);
                // Appends into the list the adapter holds; init replaces it with an empty list
                // before each fetch.
                this.curriculumEvaluateList.addAll(curriculumEvaluateList);
                adapter.notifyDataSetChanged();
            } else {
                linearLayout1.setVisibility(View.GONE);
            }

            if (curriculumEvaluatedList != null && curriculumEvaluatedList.size() > 0) {
                linearLayout2.setVisibility(View.VISIBLE);
                this.curriculumEvaluatedList.addAll(curriculumEvaluatedList);
                evaluatedAdapter.notifyDataSetChanged();
            } else {
                linearLayout2.setVisibility(View.GONE);
            }
            // 滚动到顶部
            cur_eval_scroll.smoothScrollTo(0, 0);
            // 禁止焦点
            my_curriculum_ecaluation_list.setFocusable(false);
            my_curriculum_ecaluationed_list.setFocusable(false);
        }
    }

    /**
     * Builds a new popup on each call. onViewLister overwrites the button, rating bar, label and
     * edit-text fields with this popup's views, and kid is captured for the request.
     */
    @Override
    public void goToReplay(final int kid) {
        popWindowManager = new PopWindowManager(getActivity(), R.layout.dialog_layout) {
            @Override
            public void onViewLister(View contentView, PopWindowManager self) {
                btnreplay = (Button) contentView.findViewById(R.id.btnreplay1);
                ratingBar1 = (RatingBar) contentView.findViewById(R.id.diaratingbar1);
                ratingBar2 = (RatingBar) contentView.findViewById(R.id.diaratingbar2);
                ratingBar3 = (RatingBar) contentView.findViewById(R.id.diaratingbar3);
                ratingBar4 = (RatingBar) contentView.findViewById(R.id.diaratingbar4);
                ratingBar5 = (RatingBar) contentView.findViewById(R.id.diaratingbar5);
                ratingBar1.setOnRatingBarChangeListener(onRatingBarChangeListener);
                ratingBar2.setOnRatingBarChangeListener(onRatingBarChangeListener);
                ratingBar3.setOnRatingBarChangeListener(onRatingBarChangeListener);
                ratingBar4.setOnRatingBarChangeListener(onRatingBarChangeListener);
                ratingBar5.setOnRatingBarChangeListener(onRatingBarChangeListener);
                tv_rating1 = (TextView) contentView.findViewById(R.id.tv_ratingbarshow1);
                tv_rating2 = (TextView) contentView.findViewById(R.id.tv_ratingbarshow2);
                tv_rating3 = (TextView) contentView.findViewById(R.id.tv_ratingbarshow3);
                tv_rating4 = (TextView) contentView.findViewById(R.id.tv_ratingbarshow4);
                tv_rating5 = (TextView) contentView.findViewById(R.id.tv_ratingbarshow5);
                editText = (EditText) contentView.findViewById(R.id.dialoged1);
                btnreplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replaycontentString = editText.getText().toString();
                        // Only spaces are removed before the check. "   " counts as empty and
                        // keeps the popup open with a toast, but text made of tabs or newlines
                        // passes.
                        if (replaycontentString.equals("") || replaycontentString.replace(" ", "").isEmpty()) {
                            showToast("请填写评价");
                        } else {
                            rat1 = ratingBar1.getRating();
                            rat2 = ratingBar2.getRating();
                            rat3 = ratingBar3.getRating();
                            rat4 = ratingBar4.getRating();
                            rat5 = ratingBar5.getRating();
                            //评论需要传入 课程id、用户id、内容、五个评价分数
                            map = new HashMap<>();
                            map.put("uid", UserPreferences.uid);
                            map.put("kid", String.valueOf(kid));
                            map.put("content", replaycontentString);
                            map.put("tonea", String.valueOf(rat1));
                            map.put("toneb", String.valueOf(rat2));
                            map.put("tonec", String.valueOf(rat3));
                            map.put("toned", String.valueOf(rat4));
                            map.put("tonee", String.valueOf(rat5));
                            initreplay(map);
                            // The popup closes as soon as the request is sent, before any result
                            // arrives.
                            popWindowManager.hideWindow();
                        }
                    }
                });
            }
        };
        popWindowManager.showWindows(getActivity().getWindow().getDecorView());
    }
    /**
     * A single listener serves all five bars. It picks the label by the bar's id and shows the
     * value followed by "分", e.g. 4.0 shows "4.0分".
     */
    public RatingBar.OnRatingBarChangeListener onRatingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            switch (ratingBar.getId()) {
                case R.id.diaratingbar1:
                    tv_rating1.setText(rating + "分");
                    break;
                case R.id.diaratingbar2:
                    tv_rating2.setText(rating + "分");
                    break;
                case R.id.diaratingbar3:
                    tv_rating3.setText(rating + "分");
                    break;
                case R.id.diaratingbar4:
                    tv_rating4.setText(rating + "分");
                    break;
                case R.id.diaratingbar5:
                    tv_rating5.setText(rating + "分");
                    break;
            }
        }
    };
    public void initreplay(HashMap<String, String> map) {
        // A new ReplayPresenterImpl is given this fragment as its ReplayView, so the result
        // arrives in getReplayReplay.
        new ReplayPresenterImpl(this).putReplayData(map, "http://203.0.113.10/Umanage/umanage/act/umtdpadd");
    }

    @Override
    public void getReplayReplay(int num) {
        switch (num) {
            case 1:
                Toast.makeText(getActivity(), "评论失败", Toast.LENGTH_SHORT).show();
                init();
                break;
            case 2:
                Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                popWindowManager.hideWindow();
                init();
                break;
            case 3:
                Toast.makeText(getActivity(), "已经评论", Toast.LENGTH_SHORT).show();
                init();
                break;
        }
    }
    @Override
    public void openCurriculumDetails(String kid) {
        curriculumFragmentCommunicate.openCurriculumDetails(kid);
    }


}
