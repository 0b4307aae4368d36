/*
 * Bundles the views of a survey question screen, rooted in a ConstraintLayout, around a
 * ViewPager2. Alongside it are two image views, two MaterialButtons, an inner actions container
 * and a linear progress indicator. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout, adds it to a parent on request and calls bind; bind can also be
 * called on an existing root. bind checks seven ids in order and throws a NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norvolio.wannawell.R;

public final class SurveyQuestionBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView backArrowSurvey;

    public final MaterialButton buttonNextQuestion;

    public final ImageView close;

    /**
     * Filled from the view with id question_answer_pager.
     */
    public final ViewPager2 questionPager;

    /**
     * Filled from R.id.skip_text but cast to MaterialButton, so the view at that id must be a
     * MaterialButton or subclass.
     */
    public final MaterialButton skipButton;

    public final ConstraintLayout actionsContainer;

    public final LinearProgressIndicator progressBar;

    private SurveyQuestionBinding(ConstraintLayout rootLayout, ImageView backArrow,
             MaterialButton nextButton, ImageView closeButton, ViewPager2 questionPager,
             MaterialButton skipButton, ConstraintLayout actionsContainer,
             LinearProgressIndicator progressBar) {
        this.rootLayout = rootLayout;
        this.backArrowSurvey = backArrow;
        this.buttonNextQuestion = nextButton;
        this.close = closeButton;
        this.questionPager = questionPager;
        this.skipButton = skipButton;
        this.actionsContainer = actionsContainer;
        this.progressBar = progressBar;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }


    @androidx.annotation.NonNull
    public static SurveyQuestionBinding inflate(
            @androidx.annotation.NonNull
            LayoutInflater inflater
    ) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }


    @androidx.annotation.NonNull
    public static SurveyQuestionBinding inflate(
            @androidx.annotation.NonNull
            LayoutInflater inflater,
            @androidx.annotation.Nullable
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is given only for layout params. Attaching is done by hand below, because
        // inflating with attach set to true would return the parent instead of the screen root
        // that bind casts.
        View root = inflater.inflate(R.layout.activity_survey_question, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }


    @androidx.annotation.NonNull
    public static SurveyQuestionBinding bind(
            @androidx.annotation.NonNull
            View rootView
    ) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.back_arrow_survey;
            ImageView backArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.button_next_question;
            MaterialButton nextButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.question_answer_pager;
            ViewPager2 questionPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (questionPager == null) {
                break missingId;
            }

            // If only skip_text is missing, four checks pass and id is left at R.id.skip_text.
            // survey_actions_container and the progress bar are then never checked.
            id = R.id.skip_text;
            MaterialButton skipButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.survey_actions_container;
            ConstraintLayout actionsContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionsContainer == null) {
                break missingId;
            }

            id = R.id.survey_question_progress_bar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after all seven lookups succeed.
            return new SurveyQuestionBinding((ConstraintLayout) rootView, backArrow, nextButton,
                    closeButton, questionPager, skipButton, actionsContainer, progressBar);
        }
        // Builds the message from the id left by the failing check, turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
