/*
 * Shows one forum post with its images, like count and a pull-to-refresh list of replies, and lets
 * a logged-in user like the post or add a reply. onCreate reads the post id from the intent, binds
 * views through xUtils injection, places the post header inside the list as a header view and asks
 * BBSDetailsPresenterImpl for page 0. The presenter calls getBBSData back with the post and a page
 * of replies, which replace or extend the list depending on isload. Like and reply outcomes come
 * back through the zan and showRe methods. The refresh listener and these callbacks share page and
 * isload, so each request must set both before calling getBBSData.
 */
package com.bribeza.dsjy.app.bbs_details;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.app.loadimageview.LoadImageViewActivity;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.CircleImageView;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

public class BBSDetailsActivity extends BaseActivity implements BBSDetailsView, View.OnClickListener {
    public static final String TAG = "BBSDetailsActivity";
    //bbs 帖子标题View
    @ViewInject(R.id.details_title)
    TitleView titleView;
    //回复点赞得Persenter
    private BBSDetailsPresenter bbsDetailsPresenter;
    //回复的List
    private List<ReBBSDetailsBean> list;
    /**
     * Adapter over list; it also receives the presenter and this activity so rows can trigger
     * likes and replies.
     */
    private ReBBSDetailsAdapter adapter;
    /**
     * false makes the next result replace the list and true makes it append; it is set together
     * with page before every request.
     */
    private Boolean isload = false;
    /**
     * Zero-based reply page, sent to the server as a string. A pull-up raises it, while a
     * pull-down or a successful reply resets it to 0.
     */
    private int page = 0;
    //帖子ID
    private String id;
    //帖子点赞按钮与点赞数量文本框
    @ViewInject(R.id.details_iv_zan) ImageView iv_zan;
    @ViewInject(R.id.details_bottom_dianzanshu) TextView tv_zannum;
    //ListView的View
    @ViewInject(R.id.activity_details_listview_evaluation) PullToRefreshListView listView;

    CircleImageView headImg; //头像
    /**
     * Header views, which initData fills from the post bean on every page result.
     */
    TextView tv_name, tv_content, tv_course, tv_date, tv_type;
    TextView tv_pinnum;//评论数量

    /**
     * Nine fixed image slots; imgset shows one slot for each comma-separated file name, in order.
     */
    ImageView imageview1,imageview2,imageview3,imageview4,imageview5,
            imageview6,imageview7,imageview8,imageview9;
    /**
     * File names split from the post's image string. onClick hands entry i to the viewer for slot
     * i+1, so this array must stay in step with the visible slots.
     */
    private String[] imgs;// 保存图片数组


    /**
     * Binds the header layout's views by id. It must run before initData, which writes to these
     * fields.
     */
    public void initheaderview(View view) {
        headImg = (CircleImageView) view.findViewById(R.id.details_iv_avatar); //头像
        tv_name = (TextView) view.findViewById(R.id.item_listview_main_name);// 姓名
        tv_content = (TextView) view.findViewById(R.id.item_listview_main_content);//帖子内容
        tv_course = (TextView) view.findViewById(R.id.item_listview_main_course);//课程名字
        tv_date = (TextView) view.findViewById(R.id.item_listview_main_date);//时间
        tv_type = (TextView) view.findViewById(R.id.item_listview_main_position);//类型
        tv_pinnum = (TextView) view.findViewById(R.id.activity_details_txt_evaluation);

        imageview1 = (ImageView) view.findViewById(R.id.details_img1);
        imageview2 = (ImageView) view.findViewById(R.id.details_img2);
        imageview3 = (ImageView) view.findViewById(R.id.details_img3);
        imageview4 = (ImageView) view.findViewById(R.id.details_img4);
        imageview5 = (ImageView) view.findViewById(R.id.details_img5);
        imageview6 = (ImageView) view.findViewById(R.id.details_img6);
        imageview7 = (ImageView) view.findViewById(R.id.details_img7);
        imageview8 = (ImageView) view.findViewById(R.id.details_img8);
        imageview9 = (ImageView) view.findViewById(R.id.details_img9);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // Post id from the launching intent; every detail, like and reply request uses it.
        id = getIntent().getStringExtra("id");
        //把view与control绑定，底下标题栏listview。。。
        ViewUtils.inject(this);

        //为了让 大的头部蹲在listview的header之中 所以新建一个布局来承装.
        View headerView = View.inflate(this, R.layout.bbs_detail_header, null);
        //绑定头部文件里的view和control
        initheaderview(headerView);
        inittitle();

        listView = (PullToRefreshListView) findViewById(R.id.activity_details_listview_evaluation);
        bbsDetailsPresenter = new BBSDetailsPresenterImpl(this);
        //绑定回复的适配器 点赞的cotrol
        list =new ArrayList<ReBBSDetailsBean>();
        adapter = new  ReBBSDetailsAdapter(this, R.layout.item_listview_students, list, bbsDetailsPresenter, this);
        // The header is added before setAdapter, which ListView requires on older Android
        // versions, so the post scrolls together with its replies.
        listView.getRefreshableView().addHeaderView(headerView);
        listView.setAdapter(adapter);
        // BOTH enables pull-down, which reloads page 0, and pull-up, which loads the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉
                Log.e(TAG,"下拉");
                // Resetting to page 0 with isload false makes the result replace the list instead
                // of adding duplicate rows.
                page = 0;
                isload = false;
                bbsDetailsPresenter.getBBSData(id, String.valueOf(page));

            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉
                Log.e(TAG,"上拉");
                // Advances the page before the request; getFailedData undoes it if the page brings
                // no replies. For example, page 2 fails and drops back to 1, so the next pull-up
                // asks for 2 again.
                page++;
                isload = true;
                bbsDetailsPresenter.getBBSData(id, String.valueOf(page));
            }
        });
        // First load uses page 0 with isload false, so the list starts from the first page.
        bbsDetailsPresenter.getBBSData(id, String.valueOf(page));
    }

    private void inittitle() {
        titleView.setRightVisible(View.GONE);
        titleView.setTitle("帖子详情");

        titleView.setLeftVisible(View.VISIBLE);
        titleView.setLeftClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    public void clearlist() {
        list.clear();
    }

    /**
     * 获取失败 如果回复List不为nul 如果list不为null显示no more data 反之 显示no data page -1 刷新完成
     */
    public void getFailedData() {
        if (list != null) {
            Toast.makeText(this, BASEString.RES_NO_MORE_DATA, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, BASEString.RES_NO_DATA, Toast.LENGTH_SHORT).show();
        }
        // Rolls back the increment from a pull-up; the guard keeps page at 0 rather than -1 when
        // the first page fails.
        if (page > 0) page--;
        adapter.notifyDataSetChanged();
        // Ends the pull animation on the failure path, as the success path does in getBBSData.
        listView.onRefreshComplete();
    }
    /**
     * 回复数据的显示
     * @param bbsBean
     * @param reList
     */
    @Override
    public void getBBSData(BBSDetailsBean bbsBean, List<ReBBSDetailsBean> reList) {
        //同入头文件数据
        initData(bbsBean);
        // reList is null when the server reports no replies (num not equal to 2), and that case is
        // handled as a failed page.
        if (reList != null) {
            // A pull-down or reload clears the list before adding; a pull-up appends to what is
            // already shown.
            if (isload == false) {
                list.clear();
            }
            list.addAll(reList);
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        } else {
            getFailedData();
        }
    }
    private void initData(BBSDetailsBean bbsBean) {
        // An avatar value of "0" means no picture, so the bundled default is shown; any other
        // value is loaded by BitmapUtils as an image address.
        if (!bbsBean.getImg().equals("0")) {
            BitmapUtils bitmapUtils = new BitmapUtils(getApplicationContext());
            bitmapUtils.display(headImg, bbsBean.getImg());
        } else {
            headImg.setImageResource(R.drawable.lcon);//默认头像
        }
        tv_content.setText(bbsBean.getContent());
        tv_name.setText(bbsBean.getName());
        tv_date.setText(bbsBean.getTimes());
        tv_course.setText(bbsBean.getKem());
        tv_zannum.setText(bbsBean.getZancount());
        // uzan "2" shows the liked icon; any other value leaves the icon as it is.
        if(bbsBean.getUzan().equals("2")){
            iv_zan.setImageResource(R.drawable.gooded);
        }
        // For example, huicount 5 is shown as 评论 ( 5 ).
        tv_pinnum.setText("评论"+" ( "+bbsBean.getHuicount()+" )");
        imgset(bbsBean.getImage());
    }

    @OnClick(value = { R.id.details_bottomRL, R.id.textView2, R.id.details_iv_zan, R.id.img_evaluation })
    private void onclick(View view) {
        // The three reply triggers open the same pop-up with type 1. Every action here requires
        // UserPreferences.loginstate.
        switch (view.getId()) {
            case R.id.details_bottomRL:
            case R.id.textView2:
            case R.id.img_evaluation:
                if (UserPreferences.loginstate) {
                    bbsDetailsPresenter.showEvaWindow(this, R.layout.pop_reply, id, 1);
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.details_iv_zan:
                if (UserPreferences.loginstate) {
                    bbsDetailsPresenter.dianzan(id);
                    // The icon switches to liked as soon as the request is sent, before the server
                    // answers; the count changes only in zanOnsuccess.
                    iv_zan.setImageResource(R.drawable.gooded);
                } else {
                    showToast("请先登录");
                }
                break;
        }
    }

    /**
     * Does nothing when the string is null, "0" or empty. Otherwise it splits on commas and shows
     * up to nine images; for example, "a.jpg,b.jpg" fills slots 1 and 2, and names beyond the
     * ninth match no case and are skipped.
     */
    private void imgset(String imges) {
        BitmapUtils bitmapUtils = new BitmapUtils(getApplicationContext());
        if(imges==null){
        }else{
            if(imges.equals("0")){
            }else {
                if(imges.equals("")){
                }else{
                    imgs = imges.split(",");//分割字符串并保存到数组中
                    for (int i = 0; i < imgs.length; i++) {
                        switch (i+1) {
                            case 1:
                                // Each slot loads its file name from the server's image folder,
                                // becomes visible and gets this activity as click listener to open
                                // the viewer.
                                bitmapUtils.display(imageview1, "http://203.0.113.10/Public/images/"+imgs[0]);
                                imageview1.setVisibility(View.VISIBLE);
                                imageview1.setOnClickListener(this);
                                break;
                            case 2:
                                bitmapUtils.display(imageview2, "http://203.0.113.10/Public/images/"+imgs[1]);
                                imageview2.setVisibility(View.VISIBLE);
                                imageview2.setOnClickListener(this);
                                break;
                            case 3:
                                bitmapUtils.display(imageview3, "http://203.0.113.10/Public/images/"+imgs[2]);
                                imageview3.setVisibility(View.VISIBLE);
                                imageview3.setOnClickListener(this);
                                break;
                            case 4:
                                bitmapUtils.display(imageview4, "http://203.0.113.10/Public/images/"+imgs[3]);
                                imageview4.setVisibility(View.VISIBLE);
                                imageview4.setOnClickListener(this);
                                break;
                            case 5:
                                bitmapUtils.display(imageview5, "http://203.0.113.10/Public/images/"+imgs[4]);
                                imageview5.setVisibility(View.VISIBLE);
                                imageview5.setOnClickListener(this);
                                break;
                            case 6:
                                bitmapUtils.display(imageview6, "http://203.0.113.10/Public/images/"+imgs[5]);
                                imageview6.setVisibility(View.VISIBLE);
                                imageview6.setOnClickListener(this);
                                break;
                            case 7:
                                bitmapUtils.display(imageview7, "http://203.0.113.10/Public/images/"+imgs[6]);
                                imageview7.setVisibility(View.VISIBLE);
                                imageview7.setOnClickListener(this);
                                break;
                            case 8:
                                bitmapUtils.display(imageview8, "http://203.0.113.10/Public/images/"+imgs[7]);
                                imageview8.setVisibility(View.VISIBLE);
                                imageview8.setOnClickListener(this);
                                break;
                            case 9:
                                bitmapUtils.display(imageview9, "http://203.0.113.10/Public/images/"+imgs[8]);
                                imageview9.setVisibility(View.VISIBLE);
                                imageview9.setOnClickListener(this);
                                break;
                        }
                    }
                }
            }
        }
    }

    /********************************** 点赞与回复状态的显示 *******************************/

    @Override
    public void zanOnsuccess() {
        showToast("点赞成功");
        // Adds one to the displayed count locally without reloading the post; for example, "5"
        // becomes "6".
        tv_zannum.setText(new StringBuilder().append(Integer.valueOf(tv_zannum.getText().toString())+1).toString());
    }

    @Override
    public void zanOnFailed() {
        showToast("点赞失败");
    }

    @Override
    public void zanIsRed() {
        showToast("您已经点赞过了");
    }

    @Override
    public void showReFailed() {
        showToast("评论失败");
    }

    @Override
    public void showReSuccess() {
        showToast("评论成功");
        // Reloads page 0 in replace mode so the new reply shows up; the presenter calls clearlist
        // right after this method returns.
        page = 0;
        isload = false;
        bbsDetailsPresenter.getBBSData(id, String.valueOf(page));
    }

    @Override
    public void showReReply() {
        showToast("已经回复过了");
    }

    /**删除帖子**/
    @Override
    public void resDelPost(int num) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_img1:
                // Passes the bare file name from imgs, not a full address, under the "img" extra;
                // the index is the slot number minus one.
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[0]));
                break;
            case  R.id.details_img2:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[1]));
                break;
            case  R.id.details_img3:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[2]));
                break;
            case  R.id.details_img4:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[3]));
                break;
            case  R.id.details_img5:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[4]));
                break;
            case  R.id.details_img6:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[5]));
                break;
            case  R.id.details_img7:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[6]));
                break;
            case  R.id.details_img8:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[7]));
                break;
            case  R.id.details_img9:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[8]));
                break;
        }
    }

    @Override
    public void showReply(String msg) {
        showToast(msg);
    }
}
