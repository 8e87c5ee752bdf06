/*
 * Contract for requesting the region list with given parameters and address.
 */
package com.bribeza.dsjy.app.area;

import java.util.HashMap;

public interface AreaInteractor {
    public void getAreaData(HashMap<String, String> map, String url);
}
