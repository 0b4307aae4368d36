/*
 * Binds a challenge task screen with a ConstraintLayout root, resolving a coach button, the goals
 * and title text, and two task lists by id. bind looks the views up in declaration order and
 * either returns a fully populated instance or throws, naming the first id it could not find.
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

public final class ChallengeTasksBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton askYourCoachButton;

  public final MaterialTextView challengeGoals;

  public final MaterialTextView challengeTitle;

  public final RecyclerView rvActiveSerialInspectTasksDay;

  public final RecyclerView rvActiveSerialTasks;

  private ChallengeTasksBinding2(ConstraintLayout rootView, MaterialButton askYourCoachButton,
      MaterialTextView challengeGoals, MaterialTextView challengeTitle,
      RecyclerView rvActiveSerialInspectTasksDay, RecyclerView rvActiveSerialTasks) {
    this.rootView = rootView;
    this.askYourCoachButton = askYourCoachButton;
    this.challengeGoals = challengeGoals;
    this.challengeTitle = challengeTitle;
    this.rvActiveSerialInspectTasksDay = rvActiveSerialInspectTasksDay;
    this.rvActiveSerialTasks = rvActiveSerialTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The five lookups run in a fixed sequence. If the title is missing, for example, the button and
   * goals are found, the title lookup returns null, and the thrown message names
   * id/challenge_title, while the two list lookups never run.
   */
  @NonNull
  public static ChallengeTasksBinding2 bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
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

      // This id is spelled in camel case, unlike the snake_case ids of the other views, so the
      // layout must declare exactly rvActiveSerialInspectTasksDay.
      id = R.id.rvActiveSerialInspectTasksDay;
      RecyclerView rvActiveSerialInspectTasksDay = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveSerialInspectTasksDay == null) {
        break missingId;
      }

      id = R.id.rvActiveSerialTasks;
      RecyclerView rvActiveSerialTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveSerialTasks == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a ConstraintLayout. The constructor stores the
      // five children as they were found.
      return new ChallengeTasksBinding2((ConstraintLayout) rootView, askYourCoachButton,
          challengeGoals, challengeTitle, rvActiveSerialInspectTasksDay, rvActiveSerialTasks);
    }
    // id still holds the value set just before the failed lookup, and that value becomes the
    // readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
