/*
 * Operations of the main title bar, implemented by MainTitle: low-level setters for text,
 * visibility, background and listeners, plus mode methods that combine them into whole layouts.
 */
package com.bribeza.dsjc;

import android.view.View;

public interface MainTitleCallBack {
    void setTitle(String title);
    void setRightBtnDrawable(int drawable);
    /**
     * In MainTitle this toggles the radio tabs, not the title text.
     */
    void setTitleVisable(int visable);
    void setRightBtnvisable(int visable);
    void setCity(String city);
    void setCityHide();
    void setCityShow();
    void setMainTitleVisable(int vsisable);

    void setOnClickSearch(View.OnClickListener onclickListener);
    void setOnClickChooseCity(View.OnClickListener onclickListener);
    void setOnClickZms(View.OnClickListener onclickListener);
    void setOnClickTjb(View.OnClickListener onclickListener);
    void findTeacher(View.OnClickListener listener);

    void setOnClickEdits(View.OnClickListener listener);
    void showEdit();
    void hideEdit();
    void setOnClickFriends(View.OnClickListener listener);
    void showFriends();
    void hideFriends();
    void message(View.OnClickListener listener);
    void discuss(View.OnClickListener listener);

    void hideSetting();
    void setOnClickSetting(View.OnClickListener listener);
    void showSetting();
    void myCenter(View.OnClickListener listener);

    void setBackClick(View.OnClickListener listener);
    void hideBack();
    void showBack();


    /**
     * The only mode without a listener, so clicks are wired separately through setBackClick and
     * setOnClickSearch.
     */
    void teacherdetails();
}
