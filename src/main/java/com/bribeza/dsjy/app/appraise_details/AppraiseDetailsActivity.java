/*
 * Shows the parent reviews for one course, chosen by the kid intent extra. onCreate builds an
 * empty list and adapter, then asks the presenter to load data. The presenter's callback lands in
 * setItems, which appends the results and refreshes the list.
 */
package com.bribeza.dsjy.app.appraise_details;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

public class AppraiseDetailsActivity extends BaseActivity implements AppraiseDetailsPView {
    @ViewInject(R.id.title_activity_appraise_details)
    TitleView titleView;
    @ViewInject(R.id.activity_appraise_details_listview)
    ListView listView;

    private View view;

    private List<AppraiseDetailsPlistBean> plist;
    private AppraiseDetailsAdapter adapter;

    private AppraiseDetailsPresenter appraiseDetailsPresenter;
    private int kid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, and that value is still sent as the request parameter.
        kid = getIntent().getIntExtra("kid",0);
        setContentView(R.layout.activity_appraise_details);
        // Injection runs after setContentView so that the annotated views exist to be found.
        ViewUtils.inject(this);

        inittitle();

        plist = new ArrayList<AppraiseDetailsPlistBean>();
        adapter = new AppraiseDetailsAdapter(this,R.layout.people_info,plist);
        listView.setAdapter(adapter);

        appraiseDetailsPresenter = new AppraiseDetailsPresenterImpl(this);
        appraiseDetailsPresenter.getAppraiseDetailsData(kid);
    }

    public void inittitle(){
        titleView.setTitle("家长评价");
        titleView.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }



    @Override
    public void close() {
        this.finish();
    }

    @Override
    public void setItems(List<AppraiseDetailsPlistBean> list) {
        // The loading chain passes a null list on start and on failure, and that leaves the list
        // unchanged. Results are appended to the same list handed to the adapter, never replacing
        // it.
        if(list!=null&&plist!=null){
            plist.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }


}
