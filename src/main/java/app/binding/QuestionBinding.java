/*
 * Binds a question item view, whose root is a ConstraintLayout, to its question text and to the
 * RecyclerView that lists the answers. bind checks question_text and then rv_answers, and returns
 * a binding only when both are present.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class QuestionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView answersList;

    public final MaterialTextView questionText;

    private QuestionBinding(ConstraintLayout rootView, MaterialTextView questionText,
            RecyclerView answersList) {
        this.rootView = rootView;
        this.questionText = questionText;
        this.answersList = answersList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static QuestionBinding bind(View view) {
        // Holds the id of the lookup underway. If question_text is missing, rv_answers is never
        // searched and the message names question_text.
        int id;
        id = R.id.question_text;
        MaterialTextView questionText = ViewBindings.findChildViewById(view, R.id.question_text);
        if (questionText != null) {
            id = R.id.rv_answers;
            RecyclerView answersList = ViewBindings.findChildViewById(view, R.id.rv_answers);
            if (answersList != null) {
                // The binding only holds the RecyclerView found under rv_answers; it sets no
                // adapter or layout manager on it.
                return new QuestionBinding((ConstraintLayout) view, questionText, answersList);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
