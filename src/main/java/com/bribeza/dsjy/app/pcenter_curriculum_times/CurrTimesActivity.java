/*
 * Lists course times for the id passed in the launch intent. onCreate builds the presenter, binds
 * an empty list to the adapter and then asks the presenter for data. The result arrives later
 * through setData, which either shows a message or appends rows to that same list.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_times;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

public class CurrTimesActivity extends BaseActivity implements CurrTimesView {

	@ViewInject(R.id.title_teachtime)
	private TitleView title_teachtime;
	@ViewInject(R.id.teachtime_listview)
	private ListView teachtime_listview;
	
	private CurrTimesAdapter adapter;
	/**
	 * Same list instance the adapter holds, so rows added here appear after notifyDataSetChanged.
	 */
	private List<CurrTimesBean> list;
	private CurrTimesPresenter presenter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teachertime);
		// Injection must follow setContentView, since the annotated views are looked up in the
		// inflated layout.
		ViewUtils.inject(this);
		title_teachtime.setTitle("授课时间");
		title_teachtime.setLeftClick(new OnClickListenerForBack(this));
		
		String kid = getIntent().getStringExtra("kid");
		
		presenter = new CurrTimesPresenterImpl(this);
		list = new ArrayList<CurrTimesBean>();
		adapter = new CurrTimesAdapter(this,list,presenter);
		teachtime_listview.setAdapter(adapter);
		presenter.getData(kid);
	}

	

	@Override
	public void setData(List<CurrTimesBean> list, String msg) {
		// A non-empty message wins over any list. A null or empty list with no message shows a
		// fixed no-data notice. Rows are appended to the existing ones rather than replacing them.
		if(msg!=null && msg.length()>0){
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}else if(list!=null&&list.size()>0){
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
		}else{
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
		}
		
	}



}
