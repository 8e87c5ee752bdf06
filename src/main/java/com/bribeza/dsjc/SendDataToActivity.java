/*
 * Lets a caller ask the host to change fragment, passing index, pager and mappid.
 */
package com.bribeza.dsjc;

public interface SendDataToActivity {
    void changeFragment(int index, int pager, String mappid);
}
