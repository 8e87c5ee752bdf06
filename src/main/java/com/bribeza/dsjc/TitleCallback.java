/*
 * Contract for a simple title bar with a title, a left button and a right text button, each with
 * visibility and click setters.
 */
package com.bribeza.dsjc;

import android.view.View;

public interface TitleCallback {
    void setTitle(String title);
    void setLeftVisible(int visible);
    void setRightText(String righttext);
    void setRightVisible(int visible);
    void setLeftClick(View.OnClickListener onClickListener);
    void setRightClick(View.OnClickListener onClickListener);
    void setCity(String str ,View.OnClickListener onClickListener);
    void setCityHide();
}
