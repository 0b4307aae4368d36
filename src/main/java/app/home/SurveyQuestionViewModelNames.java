/*
 * Returns the fully qualified SurveyQuestionViewModel class name as a fixed string.
 */
package app.home;

public abstract class SurveyQuestionViewModelNames {

    public static String getViewModelClassName() {
        return "com.norvolio.wannawell.ui.challenge.funnel.survey.SurveyQuestionViewModel";
    }
}
