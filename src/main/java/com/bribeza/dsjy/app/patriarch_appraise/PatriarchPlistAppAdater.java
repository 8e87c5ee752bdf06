/*
 * Binds PatriarchAppPlistBean course entries to item_patriarch rows through CommonAdapter, which
 * calls convert for each row. A row shows the time, a type label, the class name and a comment
 * count. It also shows up to two comment previews taken from the entry's plists, with the number
 * chosen by pcount. A click on a row whose pcount is non-zero goes through the presenter to the
 * details screen.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class PatriarchPlistAppAdater extends CommonAdapter<PatriarchAppPlistBean> {
 
	private Context context;
	private List<PatriarchAppPlistsBean> plists;
	private PatriarchPlistsAppAdapter plistsadapter;
	private PatriarchAppPresenter patriarchAppPresenter;
	  private ListView listView;
	private static String VIPONE="一对一";
	private static String VIPTWO="一对多";
	private static String CLASSTYPE="班课";
	private static  String EXPE="体验课";
 
	public PatriarchPlistAppAdater(Context context, int layoutId,
			List<PatriarchAppPlistBean> list,PatriarchAppPresenter patriarchAppPresenter) {
		super(context, layoutId, list);
		this.context = context;
		this.listView=listView;
		this.patriarchAppPresenter=patriarchAppPresenter;
	}
 

	@Override
	public void convert(ViewHolder holder, final PatriarchAppPlistBean model) {
		holder.setText(R.id.item_patriarch_time, model.getPtimes());
		// ptype codes map 1 to "VIP", 2 to "班课" and 3 to "体验课"; any other code sets nothing, so
		// the label text stays as it was.
		switch (Integer.valueOf(model.getPtype())) {
		case 1:
			holder.setText(R.id.item_patriarch_type, "VIP");
			break;
		case 2:
			holder.setText(R.id.item_patriarch_type, "班课");	
			break;
		case 3:
			holder.setText(R.id.item_patriarch_type, "体验课");	
			break;
		default:
			break;
		}
		
		holder.setText(R.id.item_patriarch_classname, ":"+model.getPname());
		// pcount is parsed as a number and decides the previews: 2 or more shows the first two
		// plists entries, 1 shows only the first, and 0 or less hides both. With a pcount of 5,
		// the row still shows two previews and the count text reads "本次所有评论(5)". A pcount of 2 or
		// more needs plists to hold at least two entries, or get(1) throws.
		if (Integer.valueOf(model.getPcount())>=2) {
			holder.setViewVisible(R.id.item_patriarch_textlayout1, true);
			holder.setViewVisible(R.id.item_patriarch_textlayout2, true);
			holder.setImg(R.id.item_patriarch_touxiang1, model.getPlists().get(0).getUimg(), R.drawable.myimage);
			holder.setText(R.id.item_patriarch_name1, model.getPlists().get(0).getUname());
			holder.setText(R.id.item_patriarch_pinglun1, model.getPlists().get(0).getUcontent());
			// A uhcontent equal to "t0" hides the reply layout, and any other value is shown in
			// it. A null uhcontent throws here, so every previewed entry needs a non-null value.
			if(!model.getPlists().get(0).getUhcontent().equals("t0")){
				holder.setText(R.id.item_patriarch_uhcontent1, model.getPlists().get(0).getUhcontent());
				holder.setViewVisible(R.id.item_patriarch_uhcontentlayout1, true);
			}else{
				holder.setViewVisible(R.id.item_patriarch_uhcontentlayout1, false);
			}
			holder.setImg(R.id.item_patriarch_touxiang2, model.getPlists().get(1).getUimg(), R.drawable.myimage);
			holder.setText(R.id.item_patriarch_name2, model.getPlists().get(1).getUname());
			holder.setText(R.id.item_patriarch_pinglun2, model.getPlists().get(1).getUcontent());
			if(!model.getPlists().get(1).getUhcontent().equals("t0")){
				holder.setText(R.id.item_patriarch_uhcontent2, model.getPlists().get(1).getUhcontent());
				holder.setViewVisible(R.id.item_patriarch_uhcontentlayout2, true);
			}else{
				holder.setViewVisible(R.id.item_patriarch_uhcontentlayout2, false);
			}
		}else if(Integer.valueOf(model.getPcount())==1){
			holder.setViewVisible(R.id.item_patriarch_textlayout1, true);
			holder.setViewVisible(R.id.item_patriarch_textlayout2, false);
			holder.setImg(R.id.item_patriarch_touxiang1, model.getPlists().get(0).getUimg(), R.drawable.myimage);
			holder.setText(R.id.item_patriarch_name1, model.getPlists().get(0).getUname());
			holder.setText(R.id.item_patriarch_pinglun1, model.getPlists().get(0).getUcontent());
			if(!model.getPlists().get(0).getUhcontent().equals("t0")){
				holder.setText(R.id. item_patriarch_uhcontent1, model.getPlists().get(0).getUhcontent());
				holder.setViewVisible(R.id.item_patriarch_uhcontentlayout1, true);
			}else{
				holder.setViewVisible(R.id.item_patriarch_uhcontentlayout1, false);
			}
		}else{
			holder.setViewVisible(R.id.item_patriarch_textlayout1, false);
			holder.setViewVisible(R.id.item_patriarch_textlayout2, false);
		}
		holder.setText(R.id.item_patriarch_plnum, "本次所有评论("+model.getPcount()+")");
		// The listener captures model, so a click sends the kid of the entry bound in this call.
		holder.setOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Entries with a pcount of 0 ignore clicks. For any other entry, kid is parsed to
				// an int and passed to the presenter, which forwards it to the activity.
				if(Integer.valueOf(model.getPcount())!=0){
				patriarchAppPresenter.goToPatriarchDetails(Integer.valueOf(model.getKid()));
				}
			}
		});
		
	}
	
	
}
