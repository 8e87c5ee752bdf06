/*
 * Callback from the interactor to the presenter: onSuccess carries both parsed lists, either of
 * which may be null, and onFailed carries a message to show.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

import java.util.List;

public interface CurriculumEvaluationAccessFinishedListener {

    void onSuccess(List<CurriculumEvaluateBean> curriculumEvaluateList,
                   List<CurriculumevaluatedBean> curriculumEvaluatedList);

    void onFailed(String msg);
}
