package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

/**
 * 请求回复命令UI层接口
 * 
 */
public interface ReplayView {

	/**
	 * 获取回复命令的数量
	 * 
	 * @param num
	 */
	public void getReplayReplay(int num);
}
