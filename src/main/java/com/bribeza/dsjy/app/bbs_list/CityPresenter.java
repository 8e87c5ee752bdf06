/*
 * Requests the region list, either with no arguments or with type and riid.
 */
package com.bribeza.dsjy.app.bbs_list;

public interface CityPresenter {

	void getCity(int type,int riid);

	void getCity();

}
