/*
 * Wraps one inflated row. The constructor inflates the layout and stores itself as the root view's
 * tag, which CommonAdapter reads back to reuse the holder. getView caches each child it has found
 * in a SparseArray, and the chained setters fill in text, colours, images, visibility and click
 * listeners through that cache.
 */
package com.bribeza.dsjc.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

/**
 * 列表行: inflates a row once and keeps the views it has looked up, for CommonAdapter
 */
public class ViewHolder {
	private final SparseArray<View> mViews = new SparseArray<View>();
	private final Context mContext;
	private final View mView;
	/**
	 * Package-private so that CommonAdapter can update it when the row is recycled for another
	 * position.
	 */
	int mPosition;

	public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		mContext = context;
		mPosition = position;
		// Inflated with the parent to get layout params but not attached, because the adapter
		// returns the view itself.
		mView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		mView.setTag(this);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mView.findViewById(viewId);
			// Later calls for the same found id skip findViewById.
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	public int getmPosition() {
		return mPosition;
	}

	public View getmView() {
		return mView;
	}

	public ViewHolder setText(int viewId, CharSequence text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public ViewHolder setText(int viewId, String text, String color) {
		TextView view = getView(viewId);
		view.setText(text);
		// The colour string goes to Color.parseColor, which accepts forms such as #RRGGBB and
		// throws on unknown ones.
		view.setTextColor(Color.parseColor(color));
		return this;
	}

	public ViewHolder setImg(int viewId, int drawableId) {
		ImageView view = getView(viewId);
		view.setImageResource(drawableId);
		return this;
	}

	/**
	 * Shows the placeholder until the image at url is loaded.
	 */
	public ViewHolder setImg(int viewId, String url, int placeholderId) {
		ImageView view = getView(viewId);
		view.setImageResource(placeholderId);
		new BitmapUtils(mContext).display(view, url);
		return this;
	}

	public ViewHolder setViewVisible(int viewId, boolean visible) {
		// Hidden views are set to GONE, so they give up their space in the row.
		getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * An id that the row does not hold colours the whole row.
	 */
	public ViewHolder setBackgroud(int viewId, int color) {
		View view = getView(viewId);
		(view == null ? mView : view).setBackgroundColor(color);
		return this;
	}

	public ViewHolder setOnclick(View.OnClickListener listener) {
		// Set on the root view, so the whole row responds to a click.
		mView.setOnClickListener(listener);
		return this;
	}

	public ViewHolder setOnclick(int viewId, View.OnClickListener listener) {
		getView(viewId).setOnClickListener(listener);
		return this;
	}

	public ViewHolder setLongOnclick(View.OnLongClickListener listener) {
		mView.setOnLongClickListener(listener);
		return this;
	}
}
