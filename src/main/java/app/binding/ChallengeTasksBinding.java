/*
 * Binds a view tree rooted at a ConstraintLayout that holds two text views and a RecyclerView, and
 * exposes them as final fields. Instances come only from bind, which looks up challenge_goals,
 * challenge_title and rvActiveProgramTasks in that order. It either returns a complete binding or
 * throws for the first id it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ChallengeTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView challengeGoals;

  @NonNull
  public final MaterialTextView challengeTitle;

  @NonNull
  public final RecyclerView rvActiveProgramTasks;

  private ChallengeTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView challengeGoals, @NonNull MaterialTextView challengeTitle,
      @NonNull RecyclerView rvActiveProgramTasks) {
    this.rootView = rootView;
    this.challengeGoals = challengeGoals;
    this.challengeTitle = challengeTitle;
    this.rvActiveProgramTasks = rvActiveProgramTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeTasksBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; the code after the block reads it to name the absent
    // view.
    int id;
    missingId: {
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

      id = R.id.rvActiveProgramTasks;
      RecyclerView rvActiveProgramTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveProgramTasks == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded. A root of another
      // type that also lacks a child therefore fails with the missing-view message rather than a
      // ClassCastException.
      return new ChallengeTasksBinding((ConstraintLayout) rootView, challengeGoals, challengeTitle,
          rvActiveProgramTasks);
    }
    // Gives a name such as "com.norvolio.wannawell:id/challenge_goals" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
