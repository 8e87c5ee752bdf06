/*
 * Screen where the user picks up to four entries from the server list and confirms them. It builds
 * the presenter and the adapter around one shared list, and the adapter flips each bean's choosed
 * flag on tap. The confirm button joins the chosen yids and sums their ymoney, then returns both
 * to the caller with result code 2. The shared UserPreferences.yhqcount counter is reset to 0 on
 * confirm and on back, so the next visit counts from zero.
 */
package com.bribeza.dsjy.app.chooseyhq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseYhqActivity extends BaseActivity implements ChooseYhqView {
    @ViewInject(R.id.title_actvolume)
    TitleView titleView;
    @ViewInject(R.id.listview_pcenter_common)
    ListView listView;
    private ChooseYhqAdapter adapter;
    private List<ChooseYhqBean> list;
    private ChoosePresenter choosePresenter;

    /**
     * Holds "0" until the first chosen entry replaces it; later entries are appended after commas.
     */
    private String yhqchooseid = "0";
    private int moneycount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_volume);
        ViewUtils.inject(this);
        init();
    }

    public void init() {
        yhqchooseid = "0";
        moneycount = 0;
        titleView.setTitle("选择优惠券");
        titleView.setRightText("确认使用");
        titleView.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPreferences.yhqcount = 0;
                queren();
            }
        });
        titleView.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        list = new ArrayList<>();
        // The adapter gets this same list instance, so addAll in getData plus notifyDataSetChanged
        // is enough to show new rows.
        choosePresenter = new ChoosePresenterImpl(ChooseYhqActivity.this);
        adapter = new ChooseYhqAdapter(ChooseYhqActivity.this, R.layout.item_pcenter_coupon, list,choosePresenter);
        listView.setAdapter(adapter);
        choosePresenter.getData();
    }


    @Override
    public void getData(List<ChooseYhqBean> list) {
        if (list != null) {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            // Clears the flag on the same bean objects just added to this.list, so getChoosed
            // returns false rather than whatever parsing left there.
            for(int i=0;i<list.size();i++){
                 list.get(i).setChoosed(false);
            }
        }
    }



    @Override
    public void onBackPressed() {
        UserPreferences.yhqcount = 0;
        super.onBackPressed();
    }

    /**
     * Example: chosen beans with yid 5 and 9 and ymoney 10 and 20 give yid "5,9" and yhmoney 30;
     * with none chosen, the caller gets "0" and 0. Integer.valueOf throws on a non-numeric ymoney.
     */
    public void queren() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChoosed()) {
                if (yhqchooseid.equals("0")) {
                    yhqchooseid = list.get(i).getYid();
                } else {
                    yhqchooseid = yhqchooseid + "," + list.get(i).getYid();
                }
                moneycount = moneycount + Integer.valueOf(list.get(i).getYmoney());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("yid",yhqchooseid);
        intent.putExtra("yhmoney",moneycount);
        setResult(2,intent);
        finish();
    }

    @Override
    public void getYid(Boolean choosed, int money) {

    }
}
