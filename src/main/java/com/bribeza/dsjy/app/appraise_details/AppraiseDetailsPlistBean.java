package com.bribeza.dsjy.app.appraise_details;

import com.bribeza.dsjy.app.patriarch_appraise.PatriarchAppPlistsBean;

/**
 * 一条家长评价, as in a course's list of appraisals
 */
public class AppraiseDetailsPlistBean extends PatriarchAppPlistsBean {
}
