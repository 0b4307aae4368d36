/*
 * Declares one void method, inject, that takes an AnswerFragment instance.
 */
package app.home;

import com.norvolio.wannawell.ui.challenge.funnel.survey.AnswerFragment;

public interface SurveyQuestionInjector {

    void inject(AnswerFragment fragment);
}
