/*
 * Fragment screen where the user enters an amount and picks a payment way to top up the wallet.
 * onAttach binds to the host container activity, which supplies the shared title bar and the
 * callback that returns to the wallet index. onCreateView inflates and injects the views once and
 * builds the presenter. The submit handler checks the input and hands the amount and way code to
 * the presenter, which later calls chargeResult with the outcome. onAttach must run before
 * onResume, because onResume reads the title view that onAttach stored.
 */
package com.bribeza.dsjy.app.pcenter_wallet_charge;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.mFragment;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_wallet.WalletContainerActivity;
import com.bribeza.dsjy.app.pcenter_wallet.WalletFragmentCommunicate;

public class WalletChargeActivity extends mFragment implements WalletChargeView {

    private WalletContainerActivity containerActivity;
    private TitleView titleView;
    private WalletFragmentCommunicate walletFragmentCommunicate;

    private View view;
    private WalletChargePresenter walletChargePresenter;

    @ViewInject(R.id.wallet_pech_rmb)
    private EditText wallet_pech_rmb;//充值金额
    @ViewInject(R.id.wallet_pech_waygrp)
    private RadioGroup wallet_pech_waygrp;//支付方式

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.d("linus", "WalletChargeActivity  :  onAttach");
        // The cast runs before the interface check below, so a host that is not a
        // WalletContainerActivity fails here with a ClassCastException, not with the message
        // below.
        containerActivity = (WalletContainerActivity) activity;
        titleView = containerActivity.getTitle_myinfo();

        if (activity instanceof WalletFragmentCommunicate) {
            walletFragmentCommunicate = (WalletFragmentCommunicate) activity;
        } else {
            throw new IllegalStateException("钱包容器Activity必须实现 WalletFragmentCommunicate（钱包Fragment公共通信）接口");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title bar belongs to the host activity and is shared, so its text and back action
        // are set again on every resume; the back button is wired to the host's fragment manager.
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitle("充值");
        titleView.setLeftClick(new OnClickListenerForBack(containerActivity
                .getSupportFragmentManager()));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        walletFragmentCommunicate = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view and the presenter are kept when the view is recreated. A reused view
        // is first removed from its previous parent, because Android refuses to add a view that
        // still has a parent.
        if (view == null) {
            view = inflater.inflate(R.layout.wallet_pecharge, container, false);
            ViewUtils.inject(this, view);
            walletChargePresenter = new WalletChargePresenterImpl(getActivity(),this);
        } else {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
    //检查用户输入的有效性
    public Boolean checkspace(String money){
        if(money.isEmpty()||money==null||money.equals("")){
            return false;
        }
        try {
            // Only positive whole numbers pass: "100" returns true, "0" and "-5" fail the check,
            // and "12.5" or a value above Integer.MAX_VALUE throws NumberFormatException and
            // returns false.
            if(Integer.valueOf(money) <= 0){
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    //提交按钮
    @OnClick(R.id.btn_walletcharge)
    public void submitHandler(View v) {
        String inputmoney;
        inputmoney = wallet_pech_rmb.getText().toString();
        if(checkspace(inputmoney)){
            String payway;
            // Maps the checked radio button to the way code the presenter expects: the zfb button
            // gives "1" and the wx button gives "2". No selection, or any other id, also falls
            // back to "2".
            switch(wallet_pech_waygrp.getCheckedRadioButtonId()){
                case R.id.wallet_pech_way_zfb:
                    payway = "1";
                    break;
                case R.id.wallet_pech_way_wx:
                    payway = "2";
                    break;
                default:
                    payway = "2";
            }

            //充值
            UserPreferences.paycode="1";
            // paycode "1" makes the presenter label the order with BASEString.CHARGE. paycode is a
            // shared static, so it has to be set before charge is called.
            walletChargePresenter.charge(inputmoney,payway,getActivity());

        }else{
            showToast("请输入有效金额");
        }

    }


    //充值结果
    @Override
    public void chargeResult(int cResult,String failreason) {
        // A non-empty reason means failure: the reason is shown, and the screen stays open so the
        // user can try again.
        if(failreason!=null&&failreason.length()>0){
            Toast.makeText(this.getActivity(), "充值失败:"+failreason, Toast.LENGTH_LONG).show();
        }else{
            String failmsg="";
            // Without a reason, the status number picks the message: for example, 2 shows the
            // success text and 3 the already-charged text, while any other value shows an empty
            // toast.
            switch (cResult){
                case 3:
                    failmsg = "已充值";
                    break;
                case 2:
                    failmsg = "充值成功";
                    break;
                case 1:
                    failmsg = "充值失败";
                    break;
                default:
                    break;
            }
            Toast.makeText(this.getActivity(), failmsg, Toast.LENGTH_LONG).show();
            // Every result that has no reason, status 1 included, sends the host back to the
            // wallet index page.
            walletFragmentCommunicate.backToWalletIndex();
        }

    }

}
