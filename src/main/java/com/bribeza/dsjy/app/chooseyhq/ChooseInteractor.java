/*
 * Declares the single call that starts loading the selectable entries.
 */
package com.bribeza.dsjy.app.chooseyhq;

public interface ChooseInteractor {
    void getData();
}
