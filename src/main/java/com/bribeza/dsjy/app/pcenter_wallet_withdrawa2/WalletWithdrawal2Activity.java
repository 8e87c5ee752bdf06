/*
 * A second withdrawal fragment that takes an already filled WalletWithdrawalBean from its
 * arguments, shows the bank name and the last four digits of the card, and asks only for an
 * amount. Submitting stores the typed amount in the bean and passes the bean through the presenter
 * to the interactor, which posts every bean field; the outcome returns as withdrawResult. A
 * non-empty error message keeps the user on this screen. Any result code shows a toast and calls
 * backToWalletIndex on the host, which must be a WalletContainerActivity implementing
 * WalletFragmentCommunicate.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa2;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_wallet.WalletContainerActivity;
import com.bribeza.dsjy.app.pcenter_wallet.WalletFragmentCommunicate;
import com.bribeza.dsjy.app.pcenter_wallet_withdrawa.WalletWithdrawalBean;

public class WalletWithdrawal2Activity extends Fragment implements WalletWithdrawal2View{

    @ViewInject(R.id.wallet_withd_bankName)
    private TextView wallet_withd_bankName;
    @ViewInject(R.id.wallet_withd_bankTailId)
    private TextView wallet_withd_bankTailId;
    @ViewInject(R.id.wallet_withd_money)
    private EditText wallet_withd_money;

    private WalletWithdrawal2Presenter presenter;

    private WalletContainerActivity containerActivity;
    private TitleView titleView;
    private View view;

    /**
     * Read from the arguments under Wallet_Withdrawal_Data_Key; it stays null when that key is
     * absent.
     */
    private WalletWithdrawalBean bean;

    /**
     * Set in onAttach and cleared in onDetach; withdrawResult uses it to return to the wallet
     * index.
     */
    private WalletFragmentCommunicate walletFragmentCommunicate;



    /**
     * Fragment被附加到Activity上时执行
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        containerActivity = (WalletContainerActivity) activity;
        titleView = containerActivity.getTitle_myinfo();

        if (activity instanceof WalletFragmentCommunicate) {
            walletFragmentCommunicate = (WalletFragmentCommunicate) activity;
        } else {
            throw new IllegalStateException("钱包容器Activity必须实现 WalletFragmentCommunicate（钱包Fragment公共通信）接口");
        }
    }

    /**
     * 恢复Fragment时执行
     */
    @Override
    public void onResume() {
        super.onResume();
        // The title bar belongs to the host, so its text and back handler are set again on each
        // resume.
        titleView.setTitle("提现");// 设置标题内容
        titleView.setLeftClick(new OnClickListenerForBack(containerActivity.getSupportFragmentManager()));
    }

    /**
     * Fragment被脱离该Activity时执行
     */
    @Override
    public void onDetach() {
        super.onDetach();
        walletFragmentCommunicate = null;
    }

    /**
     * 在这里创建Fragment的UI结构，创建Fragment的View视图对象
     *
     * @return Fragment的View视图对象
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating, reading the arguments and creating the presenter happen once; later calls
        // only detach the cached view from its old parent so it can be attached again.
        if (view == null) {
            view = inflater.inflate(R.layout.wallet_withdrawals_one, container, false);
            ViewUtils.inject(this, view);

            Bundle bundle = getArguments();
            //取出取现数据
            if(bundle.containsKey(BASEString.Wallet_Withdrawal_Data_Key)){
                bean = (WalletWithdrawalBean)bundle.getSerializable(BASEString.Wallet_Withdrawal_Data_Key);
            }
            //回填自身，即显示 银行名称 和 卡尾号
            if(bean != null){
                wallet_withd_bankName.setText(bean.getBkname());

                // The label shows the last four characters of the card number. For example,
                // "1234567890" has length 10, and substring(6, 10) gives "7890".
                String actNum = bean.getBankm();
                int length = actNum.length();
                String substring = actNum.substring(length - 4,length);
                wallet_withd_bankTailId.setText("尾号" +substring);
            }


            presenter = new WalletWithdrawal2PresenterImpl(this);
        } else {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        return view;
    }

    @OnClick(R.id.wallet_withd_submit)
    public void submitHandler(View view){
        // The amount may be a decimal. "12.5" parses to 12.5 and, being positive, the original
        // text "12.5" is stored and sent rather than the parsed number. A value of 0 or less does
        // nothing, while text that is not a number, including empty text, shows the toast.
        String moneyStr = wallet_withd_money.getText().toString();
        double moneyNum = 0;
        try {
            moneyNum = Double.parseDouble(moneyStr);
            if(moneyNum > 0){
                bean.setMoney(moneyStr);
                presenter.withdraw(bean);
            }
        }catch (NumberFormatException e){
            Toast.makeText(getActivity(),"请填写大于0的有效金额",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void withdrawResult(int status, String errorMsg) {
        // A non-empty errorMsg comes from onFailed together with code 0, so the error is shown and
        // the screen stays open. Otherwise the code chooses the message, and an unknown code gives
        // an empty toast. Every code, including 1 for failure, then returns to the wallet index.
        if(errorMsg != null && errorMsg.length() > 0){
            Toast.makeText(getActivity(),"提现失败:" + errorMsg,Toast.LENGTH_LONG).show();
        }else{
            String message = "";
            switch (status){
                case 1:
                    message = "提现失败";
                    break;
                case 2:
                    message = "提现成功";
                    break;
                case 3:
                    message = "已提现";
                    break;
            }
            Toast.makeText(getActivity(),message,Toast.LENGTH_LONG).show();
            walletFragmentCommunicate.backToWalletIndex();
        }
    }
}
