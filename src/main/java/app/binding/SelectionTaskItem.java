/*
 * Binds one item_selection_task card: a MaterialCardView root holding a ConstraintLayout
 * container, a header text, a task group name text and a short description text. inflate creates
 * the card detached, attaches it if asked, and hands it to bind. bind casts the root, finds four
 * children and builds the wrapper. rootView and card are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class SelectionTaskItem implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout dailyTaskContainer;

  @NonNull
  public final MaterialTextView headerCardChallenge;

  /**
   * Set from the constructor parameter taskGroupName, whose view is found under
   * task_group_name_text.
   */
  @NonNull
  public final MaterialTextView taskGroupNameText;

  @NonNull
  public final MaterialTextView taskShortDescription;

  private SelectionTaskItem(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout dailyTaskContainer,
      @NonNull MaterialTextView headerCardChallenge, @NonNull MaterialTextView taskGroupName,
      @NonNull MaterialTextView taskShortDescription) {
    this.rootView = rootView;
    this.card = card;
    this.dailyTaskContainer = dailyTaskContainer;
    this.headerCardChallenge = headerCardChallenge;
    this.taskGroupNameText = taskGroupName;
    this.taskShortDescription = taskShortDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists. When attachToParent is true, parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static SelectionTaskItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selection_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionTaskItem bind(@NonNull View rootView) {
    // The cast comes before the block, so a root that is not a card throws ClassCastException
    // before any lookup and before the missing-id message can be built.
    MaterialCardView card = (MaterialCardView) rootView;

    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.daily_task_container;
      ConstraintLayout dailyTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskContainer == null) {
        break missingId;
      }

      id = R.id.header_card_challenge;
      MaterialTextView headerCardChallenge = ViewBindings.findChildViewById(rootView, id);
      if (headerCardChallenge == null) {
        break missingId;
      }

      id = R.id.task_group_name_text;
      MaterialTextView taskGroupName = ViewBindings.findChildViewById(rootView, id);
      if (taskGroupName == null) {
        break missingId;
      }

      // The field is taskShortDescription but the id is task_short_description_text. Lookups go by
      // the id, so renaming the field alone changes nothing in the layout.
      id = R.id.task_short_description_text;
      MaterialTextView taskShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskShortDescription == null) {
        break missingId;
      }

      return new SelectionTaskItem((MaterialCardView) rootView, card, dailyTaskContainer,
          headerCardChallenge, taskGroupName, taskShortDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
