/*
 * Gathers typed references to five required child views of a challenge-details layout whose root
 * is a ConstraintLayout: two buttons, two text views and a RecyclerView. Instances come only from
 * bind, which looks each view up by its R.id in a fixed order and passes them to the private
 * constructor. Callers then use the public final fields and getRoot. The first lookup that returns
 * null ends binding with a NullPointerException that names the missing id.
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

public final class ChallengeDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton askYourCoachButton;

  public final MaterialTextView challengeGoals;

  public final MaterialTextView challengeTitle;

  public final MaterialButton editDurationButton;

  public final RecyclerView rvYourTasks;

  /**
   * Private, so every instance comes out of bind with all five views already checked for null.
   */
  private ChallengeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton askYourCoachButton, @NonNull MaterialTextView challengeGoals,
      @NonNull MaterialTextView challengeTitle, @NonNull MaterialButton editDurationButton,
      @NonNull RecyclerView rvYourTasks) {
    this.rootView = rootView;
    this.askYourCoachButton = askYourCoachButton;
    this.challengeGoals = challengeGoals;
    this.challengeTitle = challengeTitle;
    this.editDurationButton = editDurationButton;
    this.rvYourTasks = rvYourTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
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

      id = R.id.edit_duration_button;
      MaterialButton editDurationButton = ViewBindings.findChildViewById(rootView, id);
      if (editDurationButton == null) {
        break missingId;
      }

      id = R.id.rv_your_tasks;
      RecyclerView rvYourTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvYourTasks == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; the cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new ChallengeDetailsBinding((ConstraintLayout) rootView, askYourCoachButton,
          challengeGoals, challengeTitle, editDurationButton, rvYourTasks);
    }
    // getResourceName gives a readable name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
