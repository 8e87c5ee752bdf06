/*
 * Extends ViewHolder with a setter for RatingBar views, and returns the holder so calls can be
 * chained.
 */
package com.bribeza.dsjc.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RatingBar;

/**
 * ClassName: newViewHolder
 * Function: 可以设置rating的ViewHolder
 */
public class newViewHolder extends ViewHolder{
    public newViewHolder(Context context, ViewGroup parent, int layoutId, int Postion) {
        super(context, parent, layoutId, Postion);
    }
    /**
     * getView's result is cast to RatingBar, so viewid must name a RatingBar in the layout.
     */
    public ViewHolder setRating(int viewid,float num){
        RatingBar ratingBar=(RatingBar) getView(viewid);
        ratingBar.setRating(num);
        return this;
    }
}
