/*
 * Declares one void method that takes a SurveyQuestionActivity instance.
 */
package app.home;

import com.norvolio.wannawell.ui.challenge.funnel.survey.SurveyQuestionActivity;

public interface SurveyQuestionActivityInjector {

    void injectActivity(SurveyQuestionActivity activity);
}
