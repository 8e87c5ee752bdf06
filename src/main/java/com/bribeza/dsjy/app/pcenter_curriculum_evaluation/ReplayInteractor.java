package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

import java.util.HashMap;

/**
 * 请求回复命令接口
 * 
 */
public interface ReplayInteractor {

	/**
	 * 根据回复命令请求所需的数据查询回复命令数量
	 * 
	 * @param data
	 */
	public void putReplayData(HashMap<String, String> data, String url);
}
