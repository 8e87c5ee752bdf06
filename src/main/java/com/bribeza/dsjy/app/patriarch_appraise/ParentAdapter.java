/*
 * Adapts PatriarchAppPlistBean entries to item_patriarch rows that show a class name, a time and a
 * class-type label chosen from the entry's ptype. Inflation and view lookup happen only for new
 * rows, whose ViewHolder is kept as the row tag; recycled rows reuse that holder. For an entry
 * whose pcount is 1 or 2, the row's nested list is also handed a ChildAdapter over the entry's
 * plists.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bribeza.dsjy.R;

import java.util.List;

public class ParentAdapter extends BaseAdapter {
	private Context context;
	private List<PatriarchAppPlistBean> list;
	/**
	 * Type labels for ptype codes 1 to 4, in that order; getView appends a colon to the label it
	 * picks.
	 */
	private static String VIPONE="一对一";
	private static String VIPTWO="一对多";
	private static String CLASSTYPE="班课";
	private static  String EXPE="体验课";
	public ParentAdapter(Context context,List<PatriarchAppPlistBean> list){
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public PatriarchAppPlistBean getItem(int position) {
		return (PatriarchAppPlistBean) (list==null?Integer.valueOf(0):list.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder viewHolder=new ViewHolder();
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_patriarch, null);
			viewHolder.item_patriarch_classname=(TextView)convertView.findViewById(R.id.item_patriarch_classname);
			viewHolder.item_patriarch_time=(TextView)convertView.findViewById(R.id.item_patriarch_time);
			viewHolder.item_patriarch_type=(TextView)convertView.findViewById(R.id.item_patriarch_type);
		
			// pcount is a numeric string, and Integer.valueOf throws NumberFormatException for
			// anything else, including null. Because of the range check, a pcount of 0, or of 3
			// and up, sets no child adapter.
			if(Integer.valueOf(list.get(position).getPcount())>0&&Integer.valueOf(list.get(position).getPcount())<=2){
				 viewHolder.plistsview.setAdapter(new ChildAdapter(context,list.get(position).getPlists()));
			}
			
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		viewHolder.item_patriarch_classname.setText(list.get(position).getPname());
		viewHolder.item_patriarch_time.setText(list.get(position).getPtimes());
		// ptype is parsed the same way as pcount. Codes outside 1 to 4 leave item_patriarch_type
		// untouched, so a recycled row keeps whatever label it showed before.
		switch (Integer.valueOf(list.get(position).getPtype())) {
		case 1:
			viewHolder.item_patriarch_type.setText(VIPONE+":");
			break;
		case 2:
			viewHolder.item_patriarch_type.setText(VIPTWO+":");
			break;
		case 3:
			viewHolder.item_patriarch_type.setText(CLASSTYPE+":");
			break;
		case 4:
			viewHolder.item_patriarch_type.setText(EXPE+":");
			break;
		default:
			break;
		}
			
		return convertView;
	}
	public class ViewHolder{
		private TextView item_patriarch_classname;
		private TextView item_patriarch_time;
		private TextView item_patriarch_type;
		private ListView plistsview;
	}
}
