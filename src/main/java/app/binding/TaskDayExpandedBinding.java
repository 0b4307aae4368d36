/*
 * Binds a layout rooted in a card that holds one text view. inflate creates the tree from
 * R.layout.item_task_day_expanded_layout and hands it to bind, which finds the text view by id or
 * throws with its name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class TaskDayExpandedBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card without a further cast.
   */
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView taskDayText;

  private TaskDayExpandedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView taskDayText) {
    this.rootView = rootView;
    this.taskDayText = taskDayText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDayExpandedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.task_day_text;
      MaterialTextView taskDayText = ViewBindings.findChildViewById(rootView, id);
      if (taskDayText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root fails the cast with
      // ClassCastException.
      return new TaskDayExpandedBinding((MaterialCardView) rootView, taskDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskDayExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_task_day_expanded_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
