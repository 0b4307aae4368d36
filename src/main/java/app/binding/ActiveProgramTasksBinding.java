/*
 * Binds the views of a ConstraintLayout-rooted layout that has a coach button, two text views and
 * two RecyclerViews, so callers get typed fields instead of repeated lookups. bind resolves the
 * five children one by one and builds the instance only when every one exists; otherwise it throws
 * and names the first missing id. All fields are final, and getRoot returns the root given to
 * bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ActiveProgramTasksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton askYourCoachButton;

  @NonNull
  public final MaterialTextView challengeGoals;

  @NonNull
  public final MaterialTextView challengeTitle;

  @NonNull
  public final RecyclerView inspectTasksDay;

  @NonNull
  public final RecyclerView programTasks;

  private ActiveProgramTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton askYourCoachButton, @NonNull MaterialTextView challengeGoals,
      @NonNull MaterialTextView challengeTitle, @NonNull RecyclerView inspectTasksDay,
      @NonNull RecyclerView programTasks) {
    this.rootView = rootView;
    this.askYourCoachButton = askYourCoachButton;
    this.challengeGoals = challengeGoals;
    this.challengeTitle = challengeTitle;
    this.inspectTasksDay = inspectTasksDay;
    this.programTasks = programTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveProgramTasksBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and control cannot fall off
    // the end because the block ends in a return.
    missingId: {
      id = R.id.ask_your_coach_button;
      MaterialButton askYourCoachButton = ViewBindings.findChildViewById(rootView, id);
      if (askYourCoachButton == null) {
        break missingId;
      }

      id = R.id.challenge_goals;
      MaterialTextView challengeGoals = ViewBindings.findChildViewById(rootView, id);
      if (challengeGoals == null) {
        break missingId;
      }

      id = R.id.challenge_title;
      MaterialTextView challengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitle == null) {
        break missingId;
      }

      // The two lists are looked up separately, and the order of these checks decides which id is
      // reported if both are missing: here the day list comes first.
      id = R.id.rv_active_program_inspect_tasks_day;
      RecyclerView inspectTasksDay = ViewBindings.findChildViewById(rootView, id);
      if (inspectTasksDay == null) {
        break missingId;
      }

      id = R.id.rvActiveProgramTasks;
      RecyclerView programTasks = ViewBindings.findChildViewById(rootView, id);
      if (programTasks == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException rather than with the
      // missing-view error.
      return new ActiveProgramTasksBinding((ConstraintLayout) rootView, askYourCoachButton,
          challengeGoals, challengeTitle, inspectTasksDay, programTasks);
    }
    // Reached only through a break; id still holds the last id tried, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
