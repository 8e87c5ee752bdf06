/*
 * Activity that shows a list of banks and returns the chosen one to its caller. onCreate sets up
 * the title, the presenter and an adapter over an empty list, then asks the presenter to load
 * banks, and setBankItem fills the list when they arrive. A tap on a row goes from the adapter to
 * the presenter to selectBank, which puts the bank id and name in the result and finishes.
 */
package com.bribeza.dsjy.app.pcenter_wallet_choicebank;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行
 */
public class WalletChoiceBankActivity extends BaseActivity implements WalletChoiceBankView {

    @ViewInject(R.id.title_walletchoicebank)
    private TitleView title_walletchoicebank;
    @ViewInject(R.id.wallet_choice_bank_listView)
    private ListView wallet_choice_bank_listView;


    private List<BankBean> list;
    private WalletChoiceBankAdapter adapter;
    private WalletChoiceBankPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_choice);
        ViewUtils.inject(this);
        title_walletchoicebank.setTitle("选择银行");
        title_walletchoicebank.setLeftClick(new OnClickListenerForBack(this));


        //初始化
        presenter = new WalletChoiceBankPresenterImpl(this);
        // The adapter holds this same list object, so rows added later only need a notify to show
        // up.
        list = new ArrayList<BankBean>();
        adapter = new WalletChoiceBankAdapter(this,R.layout.wallet_choice_item,list,presenter);
        wallet_choice_bank_listView.setAdapter(adapter);
        // Called last, so the adapter exists before any result arrives.
        presenter.getBankItem();
    }

    @Override
    public void setBankItem(List<BankBean> listBean, String failreason) {
        if(failreason != null&&failreason.length()>0){
            Toast.makeText(this, "银行列表加载失败"+failreason, Toast.LENGTH_LONG).show();
        }else{
            // Rows are appended to whatever the list already holds.
            list.addAll(listBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectBank(String bkid, String bkname) {
        Log.d("linus", "选择银行页 条目单击事件 回调");
        // The launching intent is reused as the result, so the caller gets back its own extras
        // plus bankId and bankName.
        Intent intent = getIntent();

        Log.d("linus", "选择银行页 intent = " + intent.toString());

        intent.putExtra("bankId", bkid);
        intent.putExtra("bankName", bkname);
        // The result code is BASEString.Wallet_Withdrawal_ChoiceBank_Jump, not RESULT_OK, so the
        // caller has to check for this value to read the chosen bank.
        setResult(BASEString.Wallet_Withdrawal_ChoiceBank_Jump, intent);
        finish();
    }
}
