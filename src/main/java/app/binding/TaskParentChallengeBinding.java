/*
 * Wraps a MaterialCardView that shows a parent challenge's title and description next to an image
 * container, which is itself a badge card. bind finds the description first, then the container,
 * which it passes to BadgeCardBinding.bind, and then the title. The first id not found is reported
 * by name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class TaskParentChallengeBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialTextView taskParentChallengeDescription;

  /**
   * A nested binding, not a view. The container's image and premium badge are reached through its
   * contentImage and premiumBadge fields.
   */
  public final BadgeCardBinding taskParentChallengeImageContainer;

  public final MaterialTextView taskParentChallengeTitle;

  private TaskParentChallengeBinding(MaterialCardView rootView,
      MaterialTextView taskParentChallengeDescription,
      BadgeCardBinding taskParentChallengeImageContainer,
      MaterialTextView taskParentChallengeTitle) {
    this.rootView = rootView;
    this.taskParentChallengeDescription = taskParentChallengeDescription;
    this.taskParentChallengeImageContainer = taskParentChallengeImageContainer;
    this.taskParentChallengeTitle = taskParentChallengeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * This method's own lookups run in the order description, image container, title. The badge
   * card's inner lookups run between the second and third of these.
   */
  @NonNull
  public static TaskParentChallengeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.task_parent_challenge_description;
      MaterialTextView taskParentChallengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskParentChallengeDescription == null) {
        break missingId;
      }

      id = R.id.task_parent_challenge_image_container;
      View taskParentChallengeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskParentChallengeImageContainer == null) {
        break missingId;
      }
      // BadgeCardBinding.bind casts this container to BadgeCardView and requires content_image and
      // premium_badge beneath it. If either is missing, its exception names that id, and the title
      // lookup below never runs.
      BadgeCardBinding binding_taskParentChallengeImageContainer = BadgeCardBinding.bind(taskParentChallengeImageContainer);

      id = R.id.task_parent_challenge_title;
      MaterialTextView taskParentChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskParentChallengeTitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs last, after the nested badge binding has already been
      // built.
      return new TaskParentChallengeBinding((MaterialCardView) rootView,
          taskParentChallengeDescription, binding_taskParentChallengeImageContainer,
          taskParentChallengeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
