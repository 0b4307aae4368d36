/*
 * Passes the SurveyQuestionViewModelNames class name through b_2.c and returns the result.
 */
package app.home;

import ul.b_2;
import wl.a_2;

public abstract class SurveyQuestionViewModelLookup implements a_2 {

    public static String getViewModelClass() {
        return b_2.c(SurveyQuestionViewModelNames.getViewModelClassName());
    }
}
