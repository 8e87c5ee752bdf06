/*
 * View contract that receives the loaded review list for display.
 */
package com.bribeza.dsjy.app.appraise_details;

import java.util.List;

public interface AppraiseDetailsPView {
    public void setItems(List<AppraiseDetailsPlistBean> list);
}
