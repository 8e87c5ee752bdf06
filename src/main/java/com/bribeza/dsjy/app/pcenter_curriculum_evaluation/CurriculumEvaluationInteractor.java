/*
 * Starts loading the user's pending and evaluated lists; nothing is returned, so results must come
 * back by callback.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

public interface CurriculumEvaluationInteractor {

    void getData();
}
