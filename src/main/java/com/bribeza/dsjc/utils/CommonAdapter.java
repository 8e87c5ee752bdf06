/*
 * Adapts a list to a list widget. getView reuses the ViewHolder kept in a recycled row's tag, or
 * makes a new holder for a new row, and then hands the holder and its item to the subclass's
 * convert.
 */
package com.bribeza.dsjc.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器: each row of layoutId is filled by convert
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	private final Context mContext;
	private final int mLayoutId;
	private final List<T> mDatas;

	public CommonAdapter(Context context, int layoutId, List<T> datas) {
		mContext = context;
		mLayoutId = layoutId;
		mDatas = datas;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow positions rather than items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(mContext, parent, mLayoutId, position);
		} else {
			// The ViewHolder constructor set this tag. The position is updated because a recycled
			// row may have shown another item before.
			holder = (ViewHolder) convertView.getTag();
			holder.mPosition = position;
		}
		convert(holder, getItem(position));
		return holder.getmView();
	}

	public abstract void convert(ViewHolder holder, T item);
}
