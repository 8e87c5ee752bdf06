/*
 * Binds each PatriarchAppPlistsBean in a list to a people_info row that shows a name, a comment
 * and a round avatar image. getView inflates a row only once and keeps its three views in a
 * ViewHolder stored as the row's tag. On recycled rows it reads that holder back from the tag
 * before rebinding.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.bribeza.dsjc.utils.CircleImageView;
import com.bribeza.dsjy.R;

import java.util.List;

public class ChildAdapter extends BaseAdapter{
	private List<PatriarchAppPlistsBean> list;
	private Context context;

	public ChildAdapter(Context context,List<PatriarchAppPlistsBean> list){
		this.list=list;
		this.context=context;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public PatriarchAppPlistsBean getItem(int position) {
		return (PatriarchAppPlistsBean) (list==null?Integer.valueOf(0):list.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled row already has its ViewHolder tag, so only new rows pay for inflation and
	 * findViewById. The name, comment and image are set again for every position, so a recycled
	 * row never keeps the previous entry's data.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder viewHolder;
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.people_info, null);
			viewHolder.people_info_name=(TextView)convertView.findViewById(R.id.people_info_name);
			viewHolder.people_info_touxiang=(CircleImageView)convertView.findViewById(R.id.people_info_touxiang);
			viewHolder.people_info_pinglun=(TextView)convertView.findViewById(R.id.people_info_pinglun);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder)convertView.getTag();
		}
		viewHolder.people_info_name.setText(list.get(position).getUname());
		viewHolder.people_info_pinglun.setText(list.get(position).getUcontent());
		// The avatar is loaded from the entry's uimg value through xUtils BitmapUtils, which fills
		// the image view once the image is loaded.
		BitmapUtils bitmapUtils=new BitmapUtils(context);
		bitmapUtils.display(viewHolder.people_info_touxiang, list.get(position).getUimg());
		return convertView;
	}
	
	public class ViewHolder{
		private TextView people_info_name;
		private CircleImageView people_info_touxiang;
		private TextView people_info_pinglun;
	}
}
