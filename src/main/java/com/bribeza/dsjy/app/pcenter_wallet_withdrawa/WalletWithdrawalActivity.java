/*
 * A fragment that withdraws the whole displayed balance to a bank card. On first creation it
 * builds the presenter, which builds the interactor with the presenter as its listener, and asks
 * for the balance. The balance callback fills wallet_money_tixian and turns the submit button on
 * or off. A separate bank-choice activity, started for a result, returns the bank id and name,
 * which are kept in bean. Submitting sends the name, card number, bank id and the balance text
 * down the same chain, and the result code comes back into getResult, which either finishes the
 * host activity or reloads the balance.
 */
package com.bribeza.dsjy.app.pcenter_wallet_withdrawa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.mFragment;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_wallet.WalletContainerActivity;
import com.bribeza.dsjy.app.pcenter_wallet.WalletFragmentCommunicate;
import com.bribeza.dsjy.app.pcenter_wallet_choicebank.WalletChoiceBankActivity;

public class WalletWithdrawalActivity extends mFragment implements WalletWithdrawalView {

    // 卡号输入框 开户人输入框 开户行输入框 选择手机输入框-所属银行
    @ViewInject(R.id.wallet_withd_yhname)
    private TextView wallet_withd_yhname;
    @ViewInject(R.id.wallet_withd_kahao)
    private EditText wallet_withd_kahao;
    @ViewInject(R.id.wallet_withd_name)
    private EditText wallet_withd_name;
    @ViewInject(R.id.wallet_money_tixian)
    private TextView wallet_money_tixian;
    @ViewInject(R.id.wallet_withd_mingch)
    private EditText wallet_withd_mingch;
    @ViewInject(R.id.wallet_withd_city)
    private EditText wallet_withd_city;

    /**
     * Host activity, set in onAttach; it supplies the title bar and the fragment manager used by
     * the back button.
     */
    private WalletContainerActivity containerActivity;

    private WalletWithdrawalPresenter walletWithdrawalPresenter;

    /**
     * Holds the bank id and name returned by the bank-choice screen; it is created together with
     * the cached view, so a chosen bank is kept while this fragment instance lives.
     */
    private WalletWithdrawalBean bean;

    private TitleView titleView;

    /**
     * Inflated once and reused by every later onCreateView call on this fragment instance.
     */
    private View view;

    private WalletFragmentCommunicate walletFragmentCommunicate;

    @ViewInject(R.id.wallet_withd_submit)
    Button submit;

    /**
     * Fragment被附加到Activity上时执行
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a WalletContainerActivity that also implements
        // WalletFragmentCommunicate; any other host makes attaching throw.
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
        // The title bar belongs to the host, so its visibility, text and back handler are set
        // again on every resume rather than once.
        titleView.setVisibility(View.VISIBLE);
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
        // On the first call the layout is inflated, fields are injected, the presenter and bean
        // are created and the balance is requested. On later calls the cached view is detached
        // from its previous parent first, because a View that still has a parent cannot be added
        // to a new container.
        if (view == null) {
            view = inflater.inflate(R.layout.wallet_withdrawals, container, false);
            ViewUtils.inject(this, view);
            walletWithdrawalPresenter = new WalletWithdrawalPresenterImpl(this);
            bean = new WalletWithdrawalBean();
            //开始拿余额
            walletWithdrawalPresenter.getYuE();
        } else {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        Log.d("wallet_log", "WalletWithdrawalActivity 提现页面 被打开");

        return view;
    }

    /**
     * 所属银行按钮 点击响应
     */
    @OnClick(R.id.wallet_withd_yhname)
    public void selectBank(View view) {
        // The same request code must also come back as the result code, or onActivityResult
        // ignores the choice.
        Intent intent = new Intent(getActivity(), WalletChoiceBankActivity.class);
        startActivityForResult(intent, BASEString.Wallet_Withdrawal_ChoiceBank_Jump);
    }

    /**
     * 拉起选择银行页后返回 在onActivityResult中取得选择银行结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("wallet_log", "提现录入页 onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);

        // Both codes must equal Wallet_Withdrawal_ChoiceBank_Jump; any other pair leaves the bean
        // and the bank label unchanged.
        if (requestCode == BASEString.Wallet_Withdrawal_ChoiceBank_Jump && resultCode == BASEString.Wallet_Withdrawal_ChoiceBank_Jump) {  //回应 提现录入页
            Bundle bundle = data.getExtras();
            // The bank id goes into bname, which submitHandler later sends as bankId; the display
            // name goes into bkname and is shown on the label.
            bean.setBname(bundle.getString("bankId"));
            bean.setBkname(bundle.getString("bankName"));
            wallet_withd_yhname.setText(bean.getBkname());//回传来的银行名称 显示在所属银行视图上
            Log.d("wallet_log", "bankId= " + bean.getBname() + " bankName = " + bean.getBkname());
        }
    }


    /**
     * 判断字符串是否为非空（去掉空格后）
     */
    private Boolean checkspace(String text) {
        // Returns true only when the text has at least one character other than a plain space. For
        // example "  " gives false, while " a " gives true.
        if (!text.isEmpty() && text != null && !text.replaceAll(" ", "").equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 提现金额界面确认按钮
     */
    @OnClick(R.id.wallet_withd_submit)
    public void submitHandler(View view) {
        // Name and card number must both be non-blank; the bank choice is not checked here.
        if (checkspace(wallet_withd_name.getText().toString()) && checkspace(wallet_withd_kahao.getText().toString())) {
            // The amount is the balance text written by getYuEResult, so the whole balance is
            // withdrawn. Empty text or a value of 0 or less stops here: "0" shows the toast, while
            // "50" sends money="50".
            if (wallet_money_tixian.getText().toString().isEmpty() || Integer.valueOf(wallet_money_tixian.getText().toString()) <= 0) {
                Toast.makeText(getActivity(), "提现失败,余额不足", Toast.LENGTH_SHORT).show();
            } else {
                walletWithdrawalPresenter.tiXian(
                        wallet_withd_name.getText().toString(),
                        wallet_withd_kahao.getText().toString(),
                        bean.getBname(),
                        wallet_money_tixian.getText().toString());
            }
        } else {
            showToast("请输入有效的账号或用户名!");
        }
    }

    /**
     * presenter返回的数据
     *
     * @param num 返回的数字
     */
    @Override
    public void getResult(int num) {
        // Code 2 finishes the host activity and returns without reloading. Codes 1 and 3, and any
        // other value, show their toast if they have one and then fall through to a new balance
        // request, which refreshes the label and the button.
        switch (num) {
            case 1:
                Toast.makeText(getActivity(), "提现失败", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(getActivity(), "提现成功", Toast.LENGTH_SHORT).show();
                getActivity().finish();
                return;
            case 3:
                Toast.makeText(getActivity(), "已经提取", Toast.LENGTH_SHORT).show();
                break;
        }
        walletWithdrawalPresenter.getYuE();
    }

    @Override
    public void getYuEResult(int num) {
        // The balance is shown as an integer string, the form that submitHandler parses back with
        // Integer.valueOf.
        wallet_money_tixian.setText(String.valueOf(num));
        // A positive balance makes the button clickable. Otherwise the button stays visible but
        // cannot be clicked and gets the gray background; for example, a balance of 0 shows the
        // toast and grays the button.
        if (num > 0) {
            submit.setVisibility(View.VISIBLE);
            submit.setClickable(true);
        } else {
            Toast.makeText(getActivity(), "余额不足,不能进行提现(最低提现金额1元且必须为正数)", Toast.LENGTH_SHORT).show();
            submit.setVisibility(View.VISIBLE);
            submit.setClickable(false);
            submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.btngray));
        }
    }
}
