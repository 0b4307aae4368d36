/*
 * Declares one void method that takes a FastingCycleSelectionFragment instance.
 */
package app.home;

import com.norvolio.wannawell.ui.challenge.funnel.survey.FastingCycleSelectionFragment;

public interface SurveyQuestionFragmentInjector {

    void injectFragment(FastingCycleSelectionFragment fragment);
}
