/*
 * Shows each history entry's text and, on click, passes the text and the entry's id parsed as an
 * integer to IWeikeView.setHistory. Ids must therefore be numeric strings such as "-1" or "0", or
 * Integer.valueOf throws NumberFormatException.
 */
package com.bribeza.dsjy.app.weike;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.teachersearch.SearchBean;

import java.util.List;

public class WeikeSearchAdapter extends CommonAdapter<SearchBean> {
	private IWeikeView iWeikeView; 
	public WeikeSearchAdapter(Context context, int layoutId,
			List<SearchBean> list,IWeikeView iWeikeView) {
		super(context, layoutId, list);
		this.iWeikeView = iWeikeView;
	}

	@Override
	public void convert(ViewHolder helper, final SearchBean model) {
		helper.setText(R.id.item_history_tv, model.getContent());
		helper.setOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iWeikeView.setHistory(model.getContent(), Integer.valueOf(model.getId()));
			}
		});
	}

}
