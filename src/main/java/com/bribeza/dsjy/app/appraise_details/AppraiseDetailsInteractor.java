/*
 * Contract for starting the review data request for a course id.
 */
package com.bribeza.dsjy.app.appraise_details;

public interface AppraiseDetailsInteractor{
    public void getBeanData(int kid);
}
