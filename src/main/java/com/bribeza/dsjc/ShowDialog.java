/*
 * Two-method callback for showing and hiding a dialog.
 */
package com.bribeza.dsjc;

public interface ShowDialog {
    void showdialog();
    void hidedialog();
}
