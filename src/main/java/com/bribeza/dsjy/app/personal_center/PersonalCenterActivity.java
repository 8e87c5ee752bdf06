/*
 * Fragment showing the user's personal center: name, phone, balance, referral count, total bonus
 * and avatar, plus entries that open related screens. The first values come from static fields of
 * UserPreferences. The avatar and the balance refresh go through PersonalCenterPresenterImpl,
 * which calls back into setUimgUrl and upMoney. Each resume requests the balance again, and
 * upMoney writes the reply back into UserPreferences so later views start from it. Clicks on the
 * shared title bar open settings, and a matching result from that screen closes the host activity.
 */
package com.bribeza.dsjy.app.personal_center;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.MainTitle;
import com.bribeza.dsjc.app.myvedio.MyVedioActivity;
import com.bribeza.dsjc.utils.CircleImageView;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.my_collection.MyCollectionActivity;
import com.bribeza.dsjy.app.pcenter_coupon_index.CouponIndexActivity;
import com.bribeza.dsjy.app.pcenter_curriculum_index.CurriculumContainerActivity;
import com.bribeza.dsjy.app.pcenter_myinfo.MyInfoActivity;
import com.bribeza.dsjy.app.pcenter_recommendCode.RecommendCodeActivity;
import com.bribeza.dsjy.app.pcenter_setings.SetingsActivity;
import com.bribeza.dsjy.app.pcenter_wallet.WalletContainerActivity;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends Fragment implements PersonalCenterView,View.OnClickListener {
    private MainTitle mainTitle;
    private static final String Tag="PersonalCenterActivity";
    private PersonalCenterPresenter personalCenterPresenter;
    @ViewInject(R.id.pci_uname)
    private TextView pci_uname;
    @ViewInject(R.id.pci_utmoney)
    private TextView pci_utmoney;
    @ViewInject(R.id.pci_unum)
    private TextView pci_unum;
    @ViewInject(R.id.pci_ymoney)
    private TextView pci_ymoney;
    @ViewInject(R.id.pci_utel)
    private TextView pci_utel;
    @ViewInject(R.id.pci_img)
    private CircleImageView pci_img;
    /**
     * Inflated layout kept across onCreateView calls, so the views and the presenter are built
     * once per fragment instance.
     */
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and injects. Later calls reuse the cached view, which must
        // first be removed from its old parent, because a View can belong to only one ViewGroup
        // and adding it again would throw.
        if(view==null){
            view = inflater.inflate(R.layout.activity_personalcenter_home,container,false);
            ViewUtils.inject(this,view);
            inittile();
            // The presenter must exist before onResume, which calls it.
            personalCenterPresenter=new PersonalCenterPresenterImpl(this);
            String uname = UserPreferences.uname;
            String utel = UserPreferences.account;
            Log.e(Tag,UserPreferences.account);
            String ymoney=UserPreferences.ymoney;
            String unum=UserPreferences.unum;
            String utmoney=UserPreferences.utmoney;
            pci_uname.setText(uname);
            pci_utel.setText(utel);
            Log.e(Tag,utel);
            // Labels are built around the raw strings; a balance of 12.5 reads 12.5元.
            pci_ymoney.setText(ymoney+"元");
            pci_unum.setText("推荐人数："+unum+"人");
            pci_utmoney.setText("总奖金："+utmoney+"元");
            personalCenterPresenter.setUimgUrl();
        }else{
            ((ViewGroup)view.getParent()).removeView(view);
        }
        return view;
    }

    private void inittile() {
        // The title bar lives in the host activity's layout, not in this fragment's view, so it is
        // looked up through getActivity(). myCenter receives this fragment, whose onClick opens
        // settings.
        mainTitle = (MainTitle) getActivity().findViewById(R.id.main_title);
        mainTitle.myCenter(this);
    }

    /**
     * One handler covers seven entries; each case starts the screen tied to that id, with no
     * extras.
     */
    @OnClick({R.id.p_c_setInfo,R.id.p_c_coupon,R.id.p_c_wallet,R.id.p_c_mycourse,R.id.p_c_collection,R.id.p_c_recommendCode,R.id.p_c_myvideo})
    public void setInfoOnClick(View v){
            switch (v.getId()){
                case R.id.p_c_setInfo:
                    Intent it =new Intent(this.getActivity(), MyInfoActivity.class);
                    startActivity(it);
                    break;
                case R.id.p_c_wallet:
                    Intent intent_wallet=new Intent(this.getActivity(), WalletContainerActivity.class);
                    startActivity(intent_wallet);
                    break;
                case R.id.p_c_mycourse:
                    Intent intent_currl=new Intent(this.getActivity(), CurriculumContainerActivity.class);
                    startActivity(intent_currl);
                    break;
                case R.id.p_c_coupon:
                    Intent intent_coupon=new Intent(this.getActivity(), CouponIndexActivity.class);
                    startActivity(intent_coupon);
                    break;
                case R.id.p_c_collection:
                    Intent intent_collection=new Intent(this.getActivity(), MyCollectionActivity.class);
                    startActivity(intent_collection);
                    break;
                case R.id.p_c_myvideo:
                    Intent intent_MyVideo = new Intent(this.getActivity(), MyVedioActivity.class);
                    startActivity(intent_MyVideo);
                    break;
                case R.id.p_c_recommendCode:
                    Intent intent_recommendCode=new Intent(this.getActivity(), RecommendCodeActivity.class);
                    startActivity(intent_recommendCode);
                    break;
                default:
                    break;
            }
        }

    @Override
    public void onResume() {
        super.onResume();
        // The title is bound again on every resume. The balance request is asynchronous and lands
        // later in upMoney, while the name is read again at once from UserPreferences.
        inittile();
        personalCenterPresenter.setUimgUrl();
        personalCenterPresenter.upPersonMessage();
        pci_uname.setText(UserPreferences.uname);
    }

    @Override
    public void setUimgUrl(String url) {
        // replaceAll strips the shared image-folder prefix, which it reads as a regex. If nothing
        // remains, the url names no file and the default drawable is shown; otherwise BitmapUtils
        // loads the url into the round avatar view.
        if(!url.replaceAll("http://203.0.113.10/Public/images/","").isEmpty()) {
            BitmapUtils bitmapUtils = new BitmapUtils(this.getActivity());
            bitmapUtils.display(pci_img,url);
        }else{
            pci_img.setImageResource(R.drawable.img_defualt);
        }
    }

    /**
     * 设置
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Request code 233 is not checked in onActivityResult; only the result code matters there.
        startActivityForResult(new Intent(this.getActivity(), SetingsActivity.class), 233);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 321 from the launched screen closes the host activity as well.
        if (resultCode == 321) {
            getActivity().finish();
        }
    }

    /**
     * 更新金额
     * @param money
     */
    @Override
    public void upMoney(String money) {
        Log.e(Tag,"money"+money);
        // Stored back so that a view built later from UserPreferences shows the new balance.
        UserPreferences.ymoney=money;
        pci_ymoney.setText(money + "元");
    }
}
