/*
 * Binds an already-inflated ConstraintLayout root to a quiz question's views. These are title,
 * question and multi-select texts, a ShapeableImageView and an answer RecyclerView, plus the
 * barrier and three guidelines besides quizRvHorizontalGuideline that position them. Only bind is
 * offered, so callers inflate the layout themselves and pass its root. bind resolves ten children
 * in alphabetical order of their IDs and throws on the first missing one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuizQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the answer_rv ID.
   */
  @NonNull
  public final RecyclerView answerRecyclerView;

  /**
   * Barriers and guidelines only shape constraints, yet bind requires each one, so deleting one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialTextView multiSelectInfo;

  @NonNull
  public final ShapeableImageView quizImage;

  @NonNull
  public final MaterialTextView quizQuestion;

  /**
   * Found under quiz_rv_horizontal_guideline; like the other guidelines it is mandatory for bind.
   */
  @NonNull
  public final Guideline quizRvHorizontalGuideline;

  @NonNull
  public final MaterialTextView quizTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Parameters follow the same order as the lookups in bind, so the call there lines up argument
   * for argument.
   */
  private QuizQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answerRecyclerView, @NonNull Barrier barrier,
      @NonNull Guideline endGuideline, @NonNull MaterialTextView multiSelectInfo,
      @NonNull ShapeableImageView quizImage, @NonNull MaterialTextView quizQuestion,
      @NonNull Guideline quizRvHorizontalGuideline, @NonNull MaterialTextView quizTitle,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.answerRecyclerView = answerRecyclerView;
    this.barrier = barrier;
    this.endGuideline = endGuideline;
    this.multiSelectInfo = multiSelectInfo;
    this.quizImage = quizImage;
    this.quizQuestion = quizQuestion;
    this.quizRvHorizontalGuideline = quizRvHorizontalGuideline;
    this.quizTitle = quizTitle;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    // If quiz_image is absent, the break happens with id = R.id.quiz_image after four successful
    // lookups and before quiz_question is tried. The message then names quiz_image even if later
    // views are also missing.
    missingId: {
      id = R.id.answer_rv;
      RecyclerView answerRecyclerView = ViewBindings.findChildViewById(rootView, R.id.answer_rv);
      if (answerRecyclerView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.end_guideline);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.multi_select_info;
      MaterialTextView multiSelectInfo = ViewBindings.findChildViewById(rootView, R.id.multi_select_info);
      if (multiSelectInfo == null) {
        break missingId;
      }

      id = R.id.quiz_image;
      // Typed as ShapeableImageView, so a plain ImageView under this ID would fail the assignment
      // with ClassCastException.
      ShapeableImageView quizImage = ViewBindings.findChildViewById(rootView, R.id.quiz_image);
      if (quizImage == null) {
        break missingId;
      }

      id = R.id.quiz_question;
      MaterialTextView quizQuestion = ViewBindings.findChildViewById(rootView, R.id.quiz_question);
      if (quizQuestion == null) {
        break missingId;
      }

      id = R.id.quiz_rv_horizontal_guideline;
      Guideline quizRvHorizontalGuideline = ViewBindings.findChildViewById(rootView, R.id.quiz_rv_horizontal_guideline);
      if (quizRvHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.quiz_title;
      MaterialTextView quizTitle = ViewBindings.findChildViewById(rootView, R.id.quiz_title);
      if (quizTitle == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.start_guideline);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, R.id.top_guideline);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout top element.
      return new QuizQuestionBinding((ConstraintLayout) rootView, answerRecyclerView, barrier,
          endGuideline, multiSelectInfo, quizImage, quizQuestion, quizRvHorizontalGuideline,
          quizTitle, startGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
