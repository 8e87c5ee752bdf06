/*
 * Shows a teacher's posts in a list and opens a post's detail screen when a row is tapped.
 * onCreate reads tid, uid and cids from the launching intent, builds a presenter and an adapter
 * that share the dtlist backing list, and then asks the presenter to load. Loaded posts come back
 * through setItems, and row taps come back through goToDetails.
 */
package com.bribeza.dsjy.app.teacher_dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.post_details.ActivityPostActivity;

import java.util.ArrayList;
import java.util.List;

public class TeacherDynamicActivity extends BaseActivity implements TeacherDynamicView{

    @ViewInject(R.id.title_teacher_dynamic)
    private TitleView title_teacher_dynamic;

    @ViewInject(R.id.activity_teacher_dynamic_listview)
    ListView listView;

    private TeacherDynamicBeanAdapter adapter;

    private int tid,uid,cids;
    private TeacherDynamicPresenter teacherDynamicPresenter;
    private List<TeacherDynamicBean> dtlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_dynamic);
        ViewUtils.inject(this);
        title_teacher_dynamic.setTitle("教师动态");
        title_teacher_dynamic.setLeftClick(new OnClickListenerForBack(this));

        Intent i=getIntent();
        tid=i.getIntExtra("tid",0);
        uid=i.getIntExtra("uid",0);
        // If an extra is missing, tid and uid fall back to 0 and cids falls back to 1; all three
        // are sent unchanged with the request and with the detail intent.
        cids=i.getIntExtra("cids",1);

        dtlist=new ArrayList<>();
        teacherDynamicPresenter=new TeacherDynamicPresenterImpl(this);
        // The adapter holds this same dtlist, so setItems only has to add to it and notify.
        adapter=new TeacherDynamicBeanAdapter(this,R.layout.item_teacher_dynamic,dtlist,teacherDynamicPresenter);
        listView.setAdapter(adapter);
        teacherDynamicPresenter.getTeacherDynamicListBean(tid, uid, cids);
    }

    /**
     * Appends rather than replaces, so a second non-null batch lands after the first. A null list,
     * which the interactor passes from onStart and onFailure, leaves the screen unchanged.
     */
    public void setItems(List<TeacherDynamicBean> li) {
        if (li!=null) {
            if (dtlist!=null) {
                dtlist.addAll(li);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void goToDetails(int poss) {
        //跳转到动态详情
        Intent intent=new Intent(this, ActivityPostActivity.class);
        intent.putExtra("did",poss);
        intent.putExtra("uid",uid);
        intent.putExtra("cids",cids);
        startActivity(intent);
    }
}
