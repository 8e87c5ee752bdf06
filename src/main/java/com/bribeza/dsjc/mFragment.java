/*
 * Base fragment giving subclasses a one-line short toast helper.
 */
package com.bribeza.dsjc;

import android.support.v4.app.Fragment;
import android.widget.Toast;

public class mFragment extends Fragment {

    protected void showToast(String msg){
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
