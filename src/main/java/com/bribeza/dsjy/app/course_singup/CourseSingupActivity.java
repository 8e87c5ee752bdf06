/*
 * Shows a course's signup page and starts its purchase flow. init reads the course kid from the
 * launching Intent and asks the presenter to load course details. The presenter and interactor
 * fetch and parse the reply and call back setItems, which fills the text views, the image grid and
 * the list of users who took the course. Tapping the next button when the status value kkbm is 2
 * requests purchase data through the same presenter. setBuyItems then starts CourseBuyActivity for
 * a result, and onActivityResult passes a successful purchase back to this screen's caller and
 * closes it.
 */
package com.bribeza.dsjy.app.course_singup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.app.edittext.ChangePic;
import com.bribeza.dsjc.app.edittext.PicAdapter;
import com.bribeza.dsjc.app.edittext.PicBean;
import com.bribeza.dsjc.app.loadimageview.LoadImageViewActivity;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjc.utils.Utils;
import com.bribeza.dsjc.view.noscrollgridview.NoScrollGrideview;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.course_buy.CourseBuyActivity;
import com.bribeza.dsjy.app.signup_success.SignUpBean;
import com.bribeza.dsjy.view.noscrolllistview.NoScrollListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程报名
 */
public class CourseSingupActivity extends BaseActivity implements CourseSingupView, View.OnClickListener, ChangePic{

    private String Tag = "CourseSingupActivity";//测试TAG
    @ViewInject(R.id.title_course_singup)
    private TitleView title_course_singup;//title
    @ViewInject(R.id.activity_course_singup_btngonext)
    Button btngonext;//去付款按钮
    @ViewInject(R.id.activity_course_singup_coursename)
    TextView coursename;//课程名字
    @ViewInject(R.id.activity_course_singup_state)
    TextView coursestate;//报名状态
    @ViewInject(R.id.activity_course_singup_grade1)
    TextView coursegrade;//课程年级
    @ViewInject(R.id.activity_course_singup_price)
    TextView courseprice;//课程价格
    @ViewInject(R.id.activity_course_singup_courseaddr)
    TextView courseaddr;//上课地址
    @ViewInject(R.id.activity_course_singup_coursetime)
    TextView coursetime;//课时
    @ViewInject(R.id.course_singnup_timestart_tv)
    TextView coursestarttime;//开课时间
    @ViewInject(R.id.activity_course_singup_maxren)
    TextView maxren;//报名人数
    @ViewInject(R.id.course_singnup_together)
    TextView together;//全部人数
    @ViewInject(R.id.course_singnup_presentation_tv)
    TextView courseintro;//课程简介
    @ViewInject(R.id.course_singnup_lv)
    NoScrollListview listView;//学习过该课程的用户列表
    private CourseSingupBeanAdapter adapter;//列表子项适配器
    private List<YlistBean> list;//其他数据实体类集合
    private CourseSingupPresenter courseSingupPresenter;//逻辑代理
    private HashMap<String, String> requestdata;//请求数据集合
    /**
     * Defaults to 0 when the launching Intent carries no kid extra; it is sent in both the detail
     * request and the purchase request.
     */
    private int kid;//课程Kid(必须传)
    /**
     * Starts at 0, so a tap made before the detail reply arrives shows the toast instead of
     * requesting purchase data.
     */
    private int kkbm = 0;//课程开课状态,只有等于2时才会请求报名数据,其他弹toast提示
    /**
     * Number of entries in the reply's ylist, or 0 when that list is absent.
     */
    private int rnum = 0;
    /**
     * Parsed from knumber in setItems, the same value that maxren displays.
     */
    private int knum = 0;//课程总人数
    @ViewInject(R.id.activity_course_singnup_gridview)
    private NoScrollGrideview gridview;
    private PicAdapter picAdapter;
    /**
     * Backs the image grid: getbean appends to this list and picAdapter renders it.
     */
    private List<PicBean> piclist;
    @ViewInject(R.id.cou_singup_scroll)
    private ScrollView cou_singup_scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_singnup);
        ViewUtils.inject(this);
        title_course_singup.setTitle("课程报名");
        title_course_singup.setLeftClick(new OnClickListenerForBack(this));
        init();
    }


    /**
     * 控件初始化,事物初始化
     */
    public void init() {
        // The next button is the only view this class registers with onClick, so onClick does not
        // check the view id.
        btngonext.setOnClickListener(this);
        requestdata = new HashMap<>();
        kid = this.getIntent().getIntExtra("kid", 0);
        requestdata.put("kid", String.valueOf(kid));
        requestdata.put("uid", UserPreferences.uid);
        list = new ArrayList<YlistBean>();
        piclist=new ArrayList<PicBean>();
        picAdapter=new PicAdapter(this,R.layout.item_gridview,piclist,this);
        gridview.setAdapter(picAdapter);
        adapter = new CourseSingupBeanAdapter(this, R.layout.item_post_details,list);
        listView.setAdapter(adapter);
        courseSingupPresenter = new CourseSingupPresenterImpl(this);
        courseSingupPresenter.getData(requestdata, "http://203.0.113.1/Zmanage/zmanage/act/zmcedit");
        // Clearing right away does not affect the request, because the interactor copies every
        // non-null entry into its request parameters before getData returns.
        requestdata.clear();
    }

    //获取缩略图数组的方法
    public Boolean getbean(String images) {
        Boolean res=false;
        String[]result=images.split(",");
        for(String string:result)
        {
            PicBean picBean=new PicBean();
            picBean.setImg(string);
            piclist.add(picBean);
            res = true;
        }
        return res;
    }

    /**
     * 为控件设置数据
     * @param courseSingupBean
     */

    @Override
    public void setItems(CourseSingupBean courseSingupBean) {
        // A kimage of "0", or one that yields no pieces, hides the grid; otherwise the newly
        // appended pictures are shown. kimage must not be null, because equals is called on it.
        if(!courseSingupBean.getKimage().equals("0")&&getbean(courseSingupBean.getKimage())) {
            picAdapter.notifyDataSetChanged();
        }
        else{
            gridview.setVisibility(View.GONE);
        }
        // kkbm and knumber must be numeric strings, or Integer.valueOf throws
        // NumberFormatException.
        kkbm=Integer.valueOf(courseSingupBean.getKkbm());
        coursename.setText(courseSingupBean.getKanme());
        courseaddr.setText(courseSingupBean.getKaddr());
        coursegrade.setText(courseSingupBean.getKnji());
        courseintro.setText(courseSingupBean.getKbewrite());
        courseprice.setText(courseSingupBean.getKmoney()+"元/期");
        coursetime.setText("共" + courseSingupBean.getKnum() + "课时");
        maxren.setText(courseSingupBean.getKnumber());
        coursestarttime.setText(courseSingupBean.getKbend());
        knum = Integer.valueOf(courseSingupBean.getKnumber());
        // Status 1 shows the ended text and status 2 shows the signing-up text; any other value
        // leaves the text the layout gave it.
        switch (Integer.valueOf(courseSingupBean.getKkbm())) {
            case 1:
                coursestate.setText("已结束");
                break;
            case 2:
                coursestate.setText("报名中");
                break;
            default:
        }
        if (courseSingupBean.getYlist() != null) {
            rnum = courseSingupBean.getYlist().size();//报名人数
            Log.e(Tag, String.valueOf(courseSingupBean.getYlist().size()));
            together.setText("他们也学习了该课程" + "(" + rnum + ")");
            // Appends to the same list the adapter holds, so notifyDataSetChanged is what makes
            // the new rows appear.
            list.addAll(courseSingupBean.getYlist());
            Utils.setItemListViewHeight(listView);
            adapter.notifyDataSetChanged();
            // Keeping the list unfocusable and scrolling back to 0,0 leaves the page at its top
            // after the list grows.
            listView.setFocusable(false);
            cou_singup_scroll.smoothScrollTo(0, 0);
        } else {
            rnum = 0;
        }

    }

    /**
     * 支付请求数据获取
     */
    public void getBuyData() {
        requestdata = new HashMap<>();
        requestdata.put("kid", String.valueOf(kid));
        requestdata.put("uid", UserPreferences.uid);
        Log.d("uid",UserPreferences.uid);
        Log.d("kid",String.valueOf(kid));
        courseSingupPresenter.getData(requestdata,"http://203.0.113.1/Zmanage/zmanage/act/zmcedits");
    }

    @Override
    public void onClick(View v) {
        // Only status 2 goes on to the purchase request; every other status, including the initial
        // 0 before details load, shows the toast.
        if (kkbm == 2) {
            getBuyData();
        } else {
            Toast toast = Toast.makeText(this, "已经报过名了.亲", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    /**
     * 返回刷新界面
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. A res_buycourse result is passed on to this screen's
        // caller as res_singupcourse, with the same Intent data, before this screen finishes.
        if (resultCode == BASEString.res_buycourse) {  //接收返回码
            setResult(BASEString.res_singupcourse, data);
            CourseSingupActivity.this.finish();
        }
    }

    @Override
    public void setBuyItems(SingupBean singupBean) {
        // Packs the purchase reply's four values and the kid, all as strings, into a Bundle under
        // the extra "key". It then starts CourseBuyActivity for a result so that onActivityResult
        // sees the outcome.
        Intent intent = new Intent(CourseSingupActivity.this, CourseBuyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("zcount",singupBean.getZcount());
        bundle.putString("zmoney",singupBean.getZmoney());
        bundle.putString("zcmoney",singupBean.getZcmoney());
        bundle.putString("utjm",singupBean.getUtjm());
        bundle.putString("kid",String.valueOf(kid));
        intent.putExtra("key",bundle);
        startActivityForResult(intent, 123);
    }

    @Override
    public void successPay(int num) {
        
    }

    @Override
    public void successSignUp(List<SignUpBean> list) {
        
    }

    @Override
    public void goToMoreTeacher(int tid) {
        
    }

    @Override
    public void setDataChange(String img) {
        // Called through ChangePic when PicAdapter, which received this activity in init, reports
        // an image; passes that image on under the extra "img".
        startActivity(new Intent(CourseSingupActivity.this, LoadImageViewActivity.class).putExtra("img",img));
    }
}
