/*
 * Renders each ChooseYhqBean row and handles the taps that select or deselect it. The ybs value
 * decides whether a row's selectable layout is shown. UserPreferences.yhqcount, shared with
 * ChooseYhqActivity, caps how many rows can be chosen at once.
 */
package com.bribeza.dsjy.app.chooseyhq;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class ChooseYhqAdapter extends CommonAdapter<ChooseYhqBean> {
    private String Tag = "ChooseYhqAdapter";
    private ChoosePresenter choosePresenter;
    public ChooseYhqAdapter(Context context, int layoutId, List<ChooseYhqBean> datas, ChoosePresenter choosePresenter) {
        super(context, layoutId, datas);
        this.choosePresenter = choosePresenter;
    }

    @Override
    public void convert(ViewHolder holder, final ChooseYhqBean model) {
        holder.setText(R.id.item_tv_coupon,model.getYmoney());
        final RelativeLayout relativeLayout = (RelativeLayout) holder.getmView().findViewById(R.id.yhqlayout);
        // Requires yendtime to hold at least ten characters; a shorter string throws
        // StringIndexOutOfBoundsException.
        holder.setText(R.id.time_tv_coupon,"过期时间: "+model.getYendtime().substring(0,10));
        // ybs must parse as an integer. Only 1 shows the layout and gets a click handler, while 2
        // and 3 hide it.
        switch (Integer.valueOf(model.getYbs())){
            case 1:
                relativeLayout.setVisibility(View.VISIBLE);
                // The background is set again on every bind, so a row always shows its own choosed
                // state.
                if(model.getChoosed()){
                    relativeLayout.setBackgroundResource(R.drawable.frame_around_clicked);
                }else{
                    relativeLayout.setBackgroundResource(R.drawable.frame_around);
                }
                holder.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting needs the counter below 4 and deselecting needs it at most 4,
                        // so at most four rows can be chosen. At 4, a tap on an unchosen row
                        // matches neither branch and does nothing.
                        if(!model.getChoosed()&&UserPreferences.yhqcount<4){
                            UserPreferences.yhqcount +=1;
                            choosed(model, relativeLayout);
                        }else if(model.getChoosed()&&UserPreferences.yhqcount<=4){
                            UserPreferences.yhqcount -=1;
                            choosed(model,relativeLayout);
                        }
                    }
                });

                break;
            case 2:

                relativeLayout.setVisibility(View.GONE);
                break;
            case 3:
                relativeLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Flips the flag, reports the new state and the parsed ymoney through the presenter, then sets
     * the background to match.
     */
    private void choosed(ChooseYhqBean model,RelativeLayout relativeLayout){
        model.setChoosed(!model.getChoosed());
        Log.e(Tag,""+model.getChoosed());
        choosePresenter.getYhq(model.getChoosed(),Integer.valueOf(model.getYmoney()));
        if(model.getChoosed()){
            relativeLayout.setBackgroundResource(R.drawable.frame_around_clicked);
        }else{
            relativeLayout.setBackgroundResource(R.drawable.frame_around);
        }
    }
}
