/*
 * Renders each course-time record as a row that shows its time text and a status label chosen from
 * its numeric state.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_times;

import android.content.Context;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class CurrTimesAdapter extends CommonAdapter<CurrTimesBean> {
	
	private CurrTimesPresenter presenter;

	public CurrTimesAdapter(Context context, List<CurrTimesBean> datas,
			CurrTimesPresenter presenter) {
		super(context, R.layout.teachertime_list, datas);
		this.presenter = presenter;
	}

	@Override
	public void convert(ViewHolder holder, CurrTimesBean bean) {
		holder.setText(R.id.teachtime_txt_time, bean.getCourse_time_time());
		String courseState = "";
		// States 1 through 4 map to four fixed labels; any other value leaves the status text
		// blank.
		switch (bean.getCourse_time_state()) {
		case 1:
			courseState = "报名中";
			break;
		case 2:
			courseState = "待授课";
			break;
		case 3:
			courseState = "授课中";
			break;
		case 4:
			courseState = "已结束";
			break;

		default:
			break;
		}
		holder.setText(R.id.teachtime_txt_type,courseState);
	}

}
