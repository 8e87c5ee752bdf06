/*
 * Screen showing one teacher post with its replies. onCreate reads did, uid and cids from the
 * intent and asks ActivityPostPresenterImpl to fetch the post. The result comes back through
 * setItems, which fills the header views and appends the replies to the list behind the ListView's
 * adapter.
 */
package com.bribeza.dsjy.app.post_details;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.utils.CircleImageView;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师动态 --点击查看全文
 */
public class ActivityPostActivity extends BaseActivity implements ActivityPostView{
    //头布局
    @ViewInject(R.id.person_name)                           TextView personname;//老师姓名
    @ViewInject(R.id.person_info_subjects)       TextView personsubjects;//老师科目
    @ViewInject(R.id.item_teacher_dynamic_intro) TextView teacherinro;          //老师简介
    @ViewInject(R.id.per_info_img_touxiang)      CircleImageView touxiang;         //老师头像
    @ViewInject(R.id.activity_post_details_plnum)         TextView plnum;            //评论
    @ViewInject(R.id.time_praise_comment_dznum)           TextView dznum;              //赞数
    @ViewInject(R.id.time_praise_comment_startime)        TextView times;             //时间
    @ViewInject(R.id.time_praise_comment_htnum)           TextView htnum;             //回帖数
    @ViewInject(R.id.activity_post_details_listview)      ListView listView;           //listview

    /**
     * Shared with the adapter, so changes here show in the list after notifyDataSetChanged.
     */
    private List<ActivityPostListBean> dList;
    private ActivityPostBeanAdapter adapter;
    private ActivityPostPresenter activityPostPresenter;
    private int did,uid,cids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        ViewUtils.inject(this);
        Intent i=getIntent();
        // Missing extras default to 0 for did and uid and to 1 for cids; all three are sent to the
        // server as strings.
        did=i.getIntExtra("did",0);
        uid=i.getIntExtra("uid",0);
        cids=i.getIntExtra("cids",1);
        dList=new ArrayList<>();
        // The adapter and the list must be set before the request starts, since setItems appends
        // to dList.
        adapter=new ActivityPostBeanAdapter(this,R.layout.item_post_details,dList);
        listView.setAdapter(adapter);
        activityPostPresenter =new ActivityPostPresenterImpl(this);
        activityPostPresenter.getPostDetailsBean(did, uid, cids);
    }

    @Override
    public void setItems(ActivityPostBean activityPostBean) {//设置各类
        // A null bean leaves the screen unchanged; the interactor sends null when the request
        // starts or fails.
        if(activityPostBean!=null) {
            personname.setText(activityPostBean.getDname());    //设置老师姓名
            personsubjects.setText(activityPostBean.getDkname()); //设置老师科目
            teacherinro.setText(activityPostBean.getDcontent()); //设置老师简介
            BitmapUtils utils = new BitmapUtils(this);
            // dimage is used relative to the shared image folder.
            utils.display(touxiang, "http://203.0.113.10/Public/images/" + activityPostBean.getDimage());//设置头像
            times.setText(activityPostBean.getDtimes());          //设置时间
            dznum.setText(activityPostBean.getDdcount());         //设置赞数
            if(activityPostBean.getDlist()!=null) {
                // Both counts come from the size of the reply list; three replies show 3 and
                // 评论(3).
                htnum.setText(String.valueOf(activityPostBean.getDlist().size()));  //设置回帖数
                plnum.setText("评论(" + activityPostBean.getDlist().size() + ")");  //设置评论数
                // Replies are appended, not replaced, so a second call with the same bean would
                // list them twice.
                dList.addAll(activityPostBean.getDlist());
                adapter.notifyDataSetChanged();
            }
        }

    }
}
