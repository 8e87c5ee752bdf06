/*
 * Back-button listener that either finishes an activity or, when built from a fragment manager,
 * pops its back stack.
 */
package com.bribeza.dsjc;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;

public class OnClickListenerForBack implements View.OnClickListener{
    private Activity activity;
    private FragmentManager fragmentManager;
    public OnClickListenerForBack(Activity activity){
        this.activity=activity;
    }
    public OnClickListenerForBack(FragmentManager fragmentManager){
        this.fragmentManager=fragmentManager;
    }
    @Override
    public void onClick(View v) {
        // Each constructor sets only one field, so a null activity selects the fragment-manager
        // path.
        if (activity==null){
            fragmentManager.popBackStack();
        }else{
            activity.finish();
        }
    }
}
