package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

/**
 * 请求回复命令监听器接口
 * 
 */
public interface OnGetReplayListener {

	/**
	 * 请求成功
	 * @param replayNum
	 */
	public void onSuccess(int replayNum);

	/**
	 * 回复失败
	 */
	public void onFailed();
}
