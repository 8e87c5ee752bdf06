package com.bribeza.dsjy.app.appraise_details;

import java.util.List;

/**
 * ClassName: OnGetAppraiseDetailsDataListener
 * Function: 监听接口
 * Description: 回调("加载成功","加载失败")
 */
public interface OnGetAppraiseDetailsDataListener{
    /**
     * Also called with null on request start and on HTTP failure.
     */
    public void onSucess(List<AppraiseDetailsPlistBean> list);
    public void onFailed();
}
