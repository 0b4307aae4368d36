/*
 * Inflates or wraps item_task_day_layout, whose root must be a MaterialCardView holding one text
 * view. inflate creates the view detached, optionally adds it to the parent, and then passes it to
 * bind. bind fails with the missing id's name if task_day_text is absent.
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

public final class TaskDayBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialTextView taskDayText;

  private TaskDayBinding(MaterialCardView rootView, MaterialTextView taskDayText) {
    this.rootView = rootView;
    this.taskDayText = taskDayText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the card the parent's layout params
    // while root stays the card itself.
    View root = inflater.inflate(R.layout.item_task_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.task_day_text;
      MaterialTextView taskDayText = ViewBindings.findChildViewById(rootView, id);
      if (taskDayText == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView passes the lookup but fails this cast with
      // ClassCastException.
      return new TaskDayBinding((MaterialCardView) rootView, taskDayText);
    }
    // With only one lookup, the message always names task_day_text when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
