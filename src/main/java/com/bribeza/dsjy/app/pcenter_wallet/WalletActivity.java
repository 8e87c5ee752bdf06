/*
 * Shows the wallet home screen as a fragment inside WalletContainerActivity, with balance figures
 * at the top and a list of bill rows below. onCreateView builds the view once and creates
 * WalletPresenterImpl, and each onResume asks the presenter to load data. The presenter's
 * interactor sends the request, and the result comes back through setWalletData. The recharge and
 * withdraw buttons do not navigate by themselves; they call WalletFragmentCommunicate on the host
 * activity, which swaps fragments. onAttach must run first, since both the title view and the
 * communicate callback come from the attached activity.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.NoScrollListview;
import com.bribeza.dsjc.utils.Utils;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

//钱包(主页),item对应"我的钱包"
public class WalletActivity extends Fragment implements WalletView {
    
    @ViewInject(R.id.title_wallet)
    private TitleView title_wallet;
    /**
     * The host activity's shared title bar, taken in onAttach; this screen hides it in onResume
     * because its own layout carries title_wallet.
     */
    private TitleView titleView;
    
    @ViewInject(R.id.wallet_scroll)
    private ScrollView wallet_scroll;
    
    private WalletFragmentCommunicate walletFragmentCommunicate;
    private WalletContainerActivity containerActivity;
    
    @ViewInject(R.id.ymoney)
    private TextView ymoney;
    @ViewInject(R.id.zong)
    private TextView zong;
    @ViewInject(R.id.zcount)
    private TextView zcount;
    @ViewInject(R.id.list_bill)
    private NoScrollListview list_bill;
    private WalletAdapter walletAdapter;
    
    private WalletPresenter walletPresenter;
    /**
     * The same list instance is passed to WalletAdapter, so setWalletData refills it in place and
     * then only needs notifyDataSetChanged.
     */
    private List<BillListBean> billList;
    /**
     * Kept across onCreateView calls so the inflated layout and its injected fields survive when
     * the fragment is shown again.
     */
    private View view;
    
    /**
     * 如果Fragment依赖于Activity, 则需要重写此方法实现回调初始化
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        containerActivity = (WalletContainerActivity)activity;
        titleView = containerActivity.getTitle_myinfo();
        // 钱包Fragment的公共通信
        if( !(activity instanceof WalletFragmentCommunicate)) {
            throw new IllegalStateException("钱包容器Activity必须实现 WalletFragmentCommunicate（钱包Fragment公共通信）接口");
        }
        walletFragmentCommunicate = (WalletFragmentCommunicate) activity;  
    }
    
    /**
     * 当Activity中的onResume()方法被调用时, 你所有导入到此Activity中的Fragment上的onResume()方法也会被调用
     */
    @Override
    public void onResume() {
        super.onResume();
        titleView.setVisibility(View.GONE);
        
        // Runs on every resume, so coming back from recharge or withdraw reloads the figures;
        // walletPresenter exists by now because onCreateView runs before onResume.
        walletPresenter.getWalletData();
    }
    
    /**
     * 当Fragment被Detach时调用
     */
    @Override
    public void onDetach() {
        super.onDetach();
        walletFragmentCommunicate = null;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        if (view == null) {
            view = inflater.inflate(R.layout.wallet, container, false);
            ViewUtils.inject(this, view);

            title_wallet.setTitle("钱包");
            title_wallet.setLeftClick(new OnClickListenerForBack(containerActivity));
            
            walletPresenter = new WalletPresenterImpl(this);
            
            billList = new ArrayList<BillListBean>();
            walletAdapter = new WalletAdapter(getActivity(), R.layout.wallet_list_one, billList, walletPresenter);
            list_bill.setAdapter(walletAdapter);
        } else {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void setWalletData(String ymoney, String zong, String zcount,  List<BillListBean> list) {
        Log.d("wallet_debug", "设置钱包主页的数据  ymoney= "+ymoney+" zong= "+zong+" zcount= "+zcount );
        this.ymoney.setText(Utils.formatNum(ymoney));
        this.zong.setText(Utils.formatNum(zong));
        this.zcount.setText(Utils.formatNum(zcount));
        // A null or empty list leaves the previous rows on screen; only the three figures are
        // always overwritten.
        if( list !=null && list.size() > 0){
            billList.clear();
            billList.addAll(list);
            walletAdapter.notifyDataSetChanged();
            
            // 取消列表的焦点,让scrollView滑动到顶端
            list_bill.setFocusable(false);
            wallet_scroll.smoothScrollTo(0, 0);
        }
    }

    @OnClick({R.id.wallet_tixian,R.id.btn_congzhi})
    public void walletOnClick(View view){
        switch (view.getId()) {
            case R.id.wallet_tixian:
                walletFragmentCommunicate.openWithdrawa();
                break;
            case R.id.btn_congzhi:
                walletFragmentCommunicate.openCharge();
                break;

            default:
                break;
        }
    }
}
