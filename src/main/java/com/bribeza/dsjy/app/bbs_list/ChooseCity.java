/*
 * Lets the user pick a region and hands it back to the caller as the activity result. onCreate
 * shows the stored region, creates the presenter, an empty list and its adapter, then asks the
 * presenter for cities. The presenter answers through setItem, which appends into the adapter's
 * list. Tapping the current region or any row puts "rid" and "city" extras into a RESULT_OK intent
 * and finishes, so the caller's onActivityResult receives the choice.
 */
package com.bribeza.dsjy.app.bbs_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseCity extends BaseActivity implements CityView{
	private String Tag = "ChooseCity";
	@ViewInject(R.id.act_choosecity_currentcity)
	private TextView current_city;
	@ViewInject(R.id.act_choosecity_list)
	private ListView listView;
	private TitleView titleView;
	private CityPresenter presenter;
	private List<CityItemBean> list;
	private CityAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_city);
		// Injection must run before current_city and listView are used below, because the
		// annotated fields stay null until then.
		ViewUtils.inject(this);
		inittitle();
		current_city.setText(UserPreferences.regionname);
		current_city.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("rid", UserPreferences.regionid);
				intent.putExtra("city", UserPreferences.regionname);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
		presenter = new LookPresenterImpl(this);
		// The adapter keeps this same list object, so setItem changes it in place instead of
		// replacing it.
		list = new ArrayList<CityItemBean>();
		adapter = new CityAdapter(this, R.layout.item_city, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("rid", ((CityItemBean)(parent.getItemAtPosition(position))).getId());
				intent.putExtra("city", ((CityItemBean)(parent.getItemAtPosition(position))).getName());
				setResult(Activity.RESULT_OK, intent);
				finish();
			}});
		// The request is made only after the adapter and click listener are in place, so any
		// result has somewhere to go.
		presenter.getCity();
	}
	public void inittitle() {
		titleView = (TitleView) findViewById(R.id.title_choose_city);
		titleView.setTitle("所在地区");
		titleView.setLeftClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				close();
			}
		});
		titleView.setRightVisible(View.GONE);
	}
	@Override
	public void close() {
		finish();
	}
	@Override
	public void setItem(List<CityItemBean> list) {
		// Rows are appended to those already shown; nothing in this class clears the list.
		Log.e(Tag, "list:"+list.size());
		this.list.addAll(list);
		adapter.notifyDataSetChanged();
	}

}
