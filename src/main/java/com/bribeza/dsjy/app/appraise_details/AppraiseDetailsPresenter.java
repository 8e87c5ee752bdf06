/*
 * Presenter contract with a resume hook and a request for a course's reviews.
 */
package com.bribeza.dsjy.app.appraise_details;

public interface AppraiseDetailsPresenter {
    public void onResume();

    public void getAppraiseDetailsData(int kid);
}
