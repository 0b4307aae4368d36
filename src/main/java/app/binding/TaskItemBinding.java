/*
 * Binds a row whose root is a SwipeLayout to a card container, a complete button and three text
 * views. bind resolves each id in a fixed order, casts the root to SwipeLayout, and returns the
 * binding. If an id is not found, it throws a NullPointerException naming the first missing one.
 * Only bind is offered, so callers inflate the row themselves.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.swipelayout.SwipeLayout;
import com.norvolio.wannawell.R;

public final class TaskItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final MaterialCardView taskCardContainer;

  @NonNull
  public final MaterialTextView taskChallengeName;

  @NonNull
  public final MaterialButton taskCompleteButton;

  @NonNull
  public final MaterialTextView taskGoals;

  @NonNull
  public final MaterialTextView taskName;

  private TaskItemBinding(@NonNull SwipeLayout rootView,
      @NonNull MaterialCardView taskCardContainer,
      @NonNull MaterialTextView taskChallengeName, @NonNull MaterialButton taskCompleteButton,
      @NonNull MaterialTextView taskGoals, @NonNull MaterialTextView taskName) {
    this.rootView = rootView;
    this.taskCardContainer = taskCardContainer;
    this.taskChallengeName = taskChallengeName;
    this.taskCompleteButton = taskCompleteButton;
    this.taskGoals = taskGoals;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    // The return type is SwipeLayout rather than a plain View, so callers can use SwipeLayout
    // methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.task_card_container;
      // The card container is searched below the root, so it is a child view, separate from the
      // SwipeLayout root returned by getRoot.
      MaterialCardView taskCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskCardContainer == null) {
        break missingId;
      }

      id = R.id.task_challenge_name;
      MaterialTextView taskChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (taskChallengeName == null) {
        break missingId;
      }

      id = R.id.task_complete_button;
      MaterialButton taskCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteButton == null) {
        break missingId;
      }

      id = R.id.task_goals;
      MaterialTextView taskGoals = ViewBindings.findChildViewById(rootView, id);
      if (taskGoals == null) {
        break missingId;
      }

      // task_name is checked last, so it is reported only when every earlier id was found.
      id = R.id.task_name;
      MaterialTextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // The cast to SwipeLayout assumes the inflated layout's root is that class; any other root
      // throws ClassCastException once all five lookups have passed.
      return new TaskItemBinding((SwipeLayout) rootView, taskCardContainer, taskChallengeName,
          taskCompleteButton, taskGoals, taskName);
    }
    // If both task_goals and task_name are missing, id stops at R.id.task_goals, and only that id
    // is named in the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
