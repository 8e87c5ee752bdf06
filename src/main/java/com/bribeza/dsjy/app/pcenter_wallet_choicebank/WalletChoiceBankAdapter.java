/*
 * List adapter that shows each bank's name and forwards a tap on a row to the presenter.
 */
package com.bribeza.dsjy.app.pcenter_wallet_choicebank;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

/**
 * 银行列表
 */
public class WalletChoiceBankAdapter extends CommonAdapter<BankBean> {

    private WalletChoiceBankPresenter presenter;
    public WalletChoiceBankAdapter(Context context, int layoutId,List<BankBean>list,WalletChoiceBankPresenter presenter) {
        super(context, layoutId,list);
        this.presenter = presenter;
    }

    @Override
    public void convert(ViewHolder holder, final BankBean model) {
        holder.setText(R.id.wallet_choice_bank_item, model.getBkname());
        // The click handler captures this row's model, so the tapped bank's id and name reach
        // presenter.selectBank, which passes them on to the activity.
        holder.setOnclick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.selectBank(model.getBkid(),model.getBkname());
            }
        });
    }

}
