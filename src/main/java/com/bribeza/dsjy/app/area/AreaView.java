/*
 * View contract for showing regions, returning a pick and toggling the load dialog.
 */
package com.bribeza.dsjy.app.area;

import java.util.List;

public interface AreaView {

    public void setItems(List<AreaBean> list);
    public void goToDetails(int regionid,String name);
    public void showdialog();
    public void hidedialog();
}
