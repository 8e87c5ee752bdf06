/*
 * Actions the adapters and the fragment call: load the data, open the evaluation popup for a
 * course id, and open a course's details.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

public interface CurriculumEvaluationPresenter {

    void getData();

    void goToReplay(int kid);

    void openCurriculumDetails(String kid);
}
