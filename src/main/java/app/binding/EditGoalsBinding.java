/*
 * Inflates or binds the goal-editing screen and exposes its toolbar, next button, goals
 * RecyclerView and three text views as typed fields. The inflate overloads build the view tree
 * from activity_edit_goals and hand it to bind. bind checks six ids in order and either returns a
 * complete binding or throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class EditGoalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentDetailToolbar toolbar;

  @NonNull
  public final MaterialButton nextGoalsButton;

  @NonNull
  public final RecyclerView rvGoals;

  @NonNull
  public final MaterialTextView subtitleGoal;

  @NonNull
  public final MaterialTextView goalText;

  @NonNull
  public final MaterialTextView goalInformation;

  private EditGoalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentDetailToolbar toolbar, @NonNull MaterialButton nextGoalsButton,
      @NonNull RecyclerView rvGoals, @NonNull MaterialTextView subtitleGoal,
      @NonNull MaterialTextView goalText, @NonNull MaterialTextView goalInformation) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nextGoalsButton = nextGoalsButton;
    this.rvGoals = rvGoals;
    this.subtitleGoal = subtitleGoal;
    this.goalText = goalText;
    this.goalInformation = goalInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // always left to the explicit addView below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_edit_goals, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGoalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is read from the inner_constraint id, so the view carrying that id in the
      // layout must be a ContentDetailToolbar.
      id = R.id.inner_constraint;
      ContentDetailToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.next_goals;
      MaterialButton nextGoalsButton = ViewBindings.findChildViewById(rootView, id);
      if (nextGoalsButton == null) {
        break missingId;
      }

      id = R.id.rv_goals;
      RecyclerView rvGoals = ViewBindings.findChildViewById(rootView, id);
      if (rvGoals == null) {
        break missingId;
      }

      id = R.id.subtitle_goal;
      MaterialTextView subtitleGoal = ViewBindings.findChildViewById(rootView, id);
      if (subtitleGoal == null) {
        break missingId;
      }

      id = R.id.text_goal;
      MaterialTextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.text_goal_information;
      MaterialTextView goalInformation = ViewBindings.findChildViewById(rootView, id);
      if (goalInformation == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new EditGoalsBinding((ConstraintLayout) rootView, toolbar, nextGoalsButton, rvGoals,
          subtitleGoal, goalText, goalInformation);
    }
    // If rv_goals is the first absent view, the message ends in id/rv_goals, since id was last set
    // before that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
