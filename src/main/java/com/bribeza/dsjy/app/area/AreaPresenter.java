/*
 * Presenter contract for loading regions and handling a chosen region.
 */
package com.bribeza.dsjy.app.area;

import java.util.HashMap;

public interface AreaPresenter {
    public void getAreaData(HashMap<String, String> map, String url);

    public void goToDetailsArea(int regionid, String name);
}
