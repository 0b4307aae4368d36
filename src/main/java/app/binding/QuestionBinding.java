package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import q1.a_2;
import q1.b_2;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

/**
 * Only bind constructs instances, and only after both lookups succeed, so questionText and
 * answersList are never null.
 */
public final class QuestionBinding implements a_2 {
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
    public ConstraintLayout a() {
        return rootView;
    }

    public static QuestionBinding bind(View view) {
        // Holds the ID being looked up so the exception names the view that was missing.
        int id;
        id = R.id.question_text;
        MaterialTextView questionText = b_2.a(view, R.id.question_text);
        if (questionText != null) {
            id = R.id.rv_answers;
            RecyclerView answersList = b_2.a(view, R.id.rv_answers);
            if (answersList != null) {
                return new QuestionBinding((ConstraintLayout) view, questionText, answersList);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
