/*
 * Shows the parent appraisal screen: five category scores as rating bars with number labels, an
 * overall score, counts of parents and appraisals, and a list of course entries. onCreate injects
 * the views, builds a PatriarchAppraisePresenterImpl around this activity, and asks it for the
 * data for the tid in the launching intent. The result comes back through setItems. A click on a
 * list entry reaches goToPatriarchDetails through the presenter, which opens
 * AppraiseDetailsActivity.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.appraise_details.AppraiseDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 家长评价
 * 
 */
public class PatriarchAppraiseActivity extends BaseActivity implements PatriarchAppraiseView{

	@ViewInject(R.id.title_teacher_patriarch_appraise)
	private TitleView title_teacher_patriarch_appraise;
	@ViewInject(R.id.activity_patriarch_appraise_patnum)
	public TextView activity_patriarch_appraise_patnum;
	@ViewInject(R.id.activity_patriarch_appraise_appraisenum)
	public TextView activity_patriarch_appraise_appraisenum;
	@ViewInject(R.id.activity_patriarch_appraise_listview)
	public ListView patriarch_listView;
	@ViewInject(R.id.patriarch_appraise_punctual_rb)
	public RatingBar punctual_rb;
	@ViewInject(R.id.patriarch_appraise_punctual_fen)
	public TextView punctual_fen;
	@ViewInject(R.id.patriarch_appraise_surface_rb)
	public RatingBar surface_rb;
	@ViewInject(R.id.patriarch_appraise_surface_fen)
	public TextView surface_fen;
	@ViewInject(R.id.patriarch_appraise_beike_rb)
	public RatingBar beike_rb;
	@ViewInject(R.id.patriarch_appraise_beike_fen)
	public TextView beike_fen;
	@ViewInject(R.id.patriarch_appraise_environment_rb)
	public RatingBar environment_rb;
	@ViewInject(R.id.patriarch_appraise_environment_fen)
	public TextView environment_fen;
	@ViewInject(R.id.patriarch_appraise_serve_rb)
	public RatingBar serve_rb;
	@ViewInject(R.id.patriarch_appraise_serve_fen)
	public TextView serve_fen;
	@ViewInject(R.id.patriarch_appraise_zonghe_fen)
	public TextView zonghe_fen;
 
 
	
	/**
	 * Passed to plistadapter in onCreate; setItems appends the reply's entries to it and then
	 * notifies the adapter.
	 */
	private List<PatriarchAppPlistBean> plist;
	private List<PatriarchAppPlistsBean> plists;
	private PatriarchAppPresenter patriarchAppPresenter;
	private PatriarchPlistAppAdater plistadapter;
	private PatriarchPlistsAppAdapter plistsadapter;
	private View view;
	private int tid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patriarch_appraise);
		// This must run after setContentView so the @ViewInject fields can find their views, and
		// before any of those fields is used.
		ViewUtils.inject(this);
		// A missing tid extra falls back to 0, and that value is still sent in the request.
		tid=getIntent().getIntExtra("tid", 0);
		title_teacher_patriarch_appraise.setTitle("家长评价");
		title_teacher_patriarch_appraise.setLeftClick(new OnClickListenerForBack(this));
		patriarchAppPresenter=new PatriarchAppraisePresenterImpl(this);
		plist=new ArrayList<PatriarchAppPlistBean>();
		plists=new ArrayList<PatriarchAppPlistsBean>();
		// The adapter is attached with an empty list, so the ListView already has an adapter when
		// data arrives.
		plistadapter=new PatriarchPlistAppAdater(this, R.layout.item_patriarch, plist,patriarchAppPresenter);
		patriarch_listView.setAdapter(plistadapter);
		// The request starts last, once the presenter, list and adapter that the reply flows into
		// are all set up.
		patriarchAppPresenter.getPatriarchAppBean(tid);
	}
 
 
	@Override
	public void setItems(PatriarchAppDataBean patriarchAppDataBean) {
		// The interactor's start and failure callbacks deliver null here, and the guard makes null
		// leave the screen unchanged.
		if(patriarchAppDataBean!=null){
			activity_patriarch_appraise_patnum.setText(patriarchAppDataBean.getJpj()+"位家长");
			activity_patriarch_appraise_appraisenum.setText(patriarchAppDataBean.getZpj()+"次评价");
			
			// Each score string is parsed with Float.valueOf, so a null score throws
			// NullPointerException and a non-numeric one throws NumberFormatException. For
			// example, a score of "4.5" is shown as "4.5分" and sets its rating bar to 4.5.
			punctual_fen.setText(Float.valueOf(patriarchAppDataBean.getZhub()).toString()+"分");
			surface_fen.setText(Float.valueOf(patriarchAppDataBean.getShir()).toString()+"分");
			beike_fen.setText(Float.valueOf(patriarchAppDataBean.getBeik()).toString()+"分");
			environment_fen.setText(Float.valueOf(patriarchAppDataBean.getXiaoq()).toString()+"分");
			serve_fen.setText(Float.valueOf(patriarchAppDataBean.getFuw()).toString()+"分");
			zonghe_fen.setText(Float.valueOf(patriarchAppDataBean.getZongf()).toString()+"分");
			
			punctual_rb.setRating(Float.valueOf(patriarchAppDataBean.getZhub()));
			surface_rb.setRating(Float.valueOf(patriarchAppDataBean.getShir()));
			beike_rb.setRating(Float.valueOf(patriarchAppDataBean.getBeik()));
			environment_rb.setRating(Float.valueOf(patriarchAppDataBean.getXiaoq()));
			serve_rb.setRating(Float.valueOf(patriarchAppDataBean.getFuw()));
			// Entries are appended only when pnum parses to 2; any other value leaves the list as
			// it was.
			if(Integer.valueOf(patriarchAppDataBean.getPnum())==2&&plist!=null){
				plist.addAll(patriarchAppDataBean.getPlist());
				setItemListViewHeight(patriarch_listView);
				plistadapter.notifyDataSetChanged();
			}
			
		}
	}


	/**
	 * Logs the kid and opens AppraiseDetailsActivity with it under the "kid" extra.
	 */
	@Override
	public void goToPatriarchDetails(int kid) {
		Log.e("listener", "成功点击");
		Log.e("listener", String.valueOf(kid));
		Intent intent=new Intent(this,AppraiseDetailsActivity.class);
		intent.putExtra("kid", kid);
		startActivity(intent);
	}
	/**
	 * Sizes a ListView to show all its rows at once. It inflates and measures every row through
	 * the adapter, then sets the summed height plus one divider between each pair of rows. For
	 * example, three rows of 120 px each with a 2 px divider give 360 + 2 × 2 = 364 px.
	 */
	public void setItemListViewHeight(ListView listView){
    	if(listView.getAdapter()!=null){
    		int totalheight=0;
    		ListAdapter listAdapter=listView.getAdapter();
    		for(int i=0;i<listAdapter.getCount();i++){
    			View item=listAdapter.getView(i, null, listView);
    			// measure(0, 0) passes UNSPECIFIED specs for both width and height, so each row
    			// reports its natural height.
    			item.measure(0, 0);
    			totalheight+=item.getMeasuredHeight();
    		}
    		ViewGroup.LayoutParams params=listView.getLayoutParams();
    		params.height=totalheight+(listView.getDividerHeight()*(listAdapter.getCount()-1));
    		listView.setLayoutParams(params);
    	}else{
    		return;
    	}
    }
 
}
