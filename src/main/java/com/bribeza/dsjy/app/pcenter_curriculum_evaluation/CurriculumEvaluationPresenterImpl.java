/*
 * Sits between the fragment and the interactor, creating the interactor with itself as listener.
 * onSuccess becomes setData with a null message, and onFailed becomes setData with null lists.
 * getData goes to the interactor, while goToReplay and openCurriculumDetails go straight back to
 * the view.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

import java.util.List;

public class CurriculumEvaluationPresenterImpl implements CurriculumEvaluationPresenter, CurriculumEvaluationAccessFinishedListener {

    private CurriculumEvaluationInteractor interactor;
    private CurriculumEvaluationView view;

    public CurriculumEvaluationPresenterImpl(CurriculumEvaluationView view) {
        this.view = view;
        interactor = new CurriculumEvaluationInteractorImpl(this);
    }

    @Override
    public void getData() {
        interactor.getData();
    }


    @Override
    public void onFailed(String string) {
        view.setData(null, null, string);
    }

    @Override
    public void onSuccess(List<CurriculumEvaluateBean> curriculumEvaluateList,
                          List<CurriculumevaluatedBean> curriculumEvaluatedList) {
        view.setData(curriculumEvaluateList, curriculumEvaluatedList, null);
    }

    @Override
    public void goToReplay(int kid) {
        view.goToReplay(kid);
    }

    @Override
    public void openCurriculumDetails(String kid) {
        view.openCurriculumDetails(kid);
    }
}
