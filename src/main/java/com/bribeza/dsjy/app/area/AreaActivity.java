/*
 * Lets the user pick a region, stores the choice in the UserPreferences fields chooseregionid and
 * chooseregionname, and returns RESULT_OK. The current region shown at the top can be picked
 * directly. Otherwise a region list is loaded through the presenter, and row taps come back
 * through goToDetails. The load dialog is shown before the request and hidden when any result
 * arrives.
 */
package com.bribeza.dsjy.app.area;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.view.dialog.LoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AreaActivity extends BaseActivity implements AreaView{
    @ViewInject(R.id.activity_area_ccity)
    TextView ccity;
    @ViewInject(R.id.area_lv)
    ListView listView;
    @ViewInject(R.id.title_area)
    private TitleView title_area;
    private List<AreaBean> list;
    private AreaBeanAdapter adapter;
    private AreaPresenter presenter;
    private HashMap<String,String> map;
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        // The dialog is created before init because showdialog is called from the presenter during
        // init and needs a dialog to show.
        loadDialog = new LoadDialog(this);
        ViewUtils.inject(this);
        init();

    }

    public void init(){

        /*所在地区*/
        title_area.setTitle("所在地区");
        title_area.setLeftClick(new OnClickListenerForBack(this));
        ccity.setText(UserPreferences.regionname);
        ccity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Picking the current region copies the stored region id and name into the
                    // choose fields.
                    UserPreferences.chooseregionid = UserPreferences.regionid;
                    UserPreferences.chooseregionname = UserPreferences.regionname;
                    setResult(RESULT_OK);
                    finish();
            }
        });


        presenter = new AreaPresenterImpl(this);

        map = new HashMap<String,String>();
        // The request carries class=1 and no uid, so it goes out with the user-id flag false.
        map.put("class","1");

        list = new ArrayList<AreaBean>();
        adapter = new AreaBeanAdapter(this,R.layout.item_area,list,presenter);
        listView.setAdapter(adapter);

        presenter.getAreaData(map,"http://203.0.113.1/Common/coms/act/region");
    }


    @Override
    public void setItems(List<AreaBean> list) {
        if(list!=null){
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }else{
            // A null list stands for a failed request, a num other than 2 or a malformed reply,
            // and each of these shows this toast.
            Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void goToDetails(int regionid,String name) {
        // The int id is stored back as a string, the same type as the regionid copied in the
        // header click.
        UserPreferences.chooseregionid = String.valueOf(regionid);
        UserPreferences.chooseregionname = name;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showdialog() {
        loadDialog.show();
    }
    @Override
    public void hidedialog() {
        loadDialog.hide();
    }


}
