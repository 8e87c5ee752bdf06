/*
 * Declares the one request call: a map of body parameters and the url to send them to.
 */
package com.bribeza.dsjy.app.recommend;

import java.util.HashMap;

public interface RecommendInteractor {
	
	void getRecommendData(HashMap<String, String> requestData, String url);

}
