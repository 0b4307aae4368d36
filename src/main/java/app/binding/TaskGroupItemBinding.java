/*
 * Binds one task group item, rooted at a ConstraintLayout, to its name, description, image and two
 * progress widgets. `inflate` builds the item from item_included_task and passes the root to
 * `bind`. `bind` looks up each child in a fixed order and throws, naming the first absent id,
 * before anything is built. The private constructor only stores the views it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TaskGroupItemBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView taskGroupDescription;

  @NonNull
  public final CircleImageView taskGroupImage;

  @NonNull
  public final MaterialTextView taskGroupName;

  /**
   * Two separate progress widgets are bound: a CircularProgressBar from an external library here
   * and a platform ProgressBar below. The binding sets neither's value.
   */
  @NonNull
  public final CircularProgressBar taskGroupProgress;

  @NonNull
  public final ProgressBar verticalProgressBar;

  private TaskGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView taskGroupDescription,
      @NonNull CircleImageView taskGroupImage, @NonNull MaterialTextView taskGroupName,
      @NonNull CircularProgressBar taskGroupProgress,
      @NonNull ProgressBar verticalProgressBar) {
    this.rootView = rootView;
    this.taskGroupDescription = taskGroupDescription;
    this.taskGroupImage = taskGroupImage;
    this.taskGroupName = taskGroupName;
    this.taskGroupProgress = taskGroupProgress;
    this.verticalProgressBar = verticalProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout is item_included_task, whose name differs from this class; edit that
    // resource to change the item. attachToRoot false keeps the returned view as the item root.
    View view = inflater.inflate(R.layout.item_included_task, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TaskGroupItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // A failed lookup breaks here with `id` still set to the id just searched. If task_group_image
    // and vertical_progress_bar are both absent, only task_group_image is reported.
    missingId: {
      id = R.id.task_group_description;
      MaterialTextView taskGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskGroupDescription == null) {
        break missingId;
      }

      id = R.id.task_group_image;
      CircleImageView taskGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (taskGroupImage == null) {
        break missingId;
      }

      id = R.id.task_group_name;
      MaterialTextView taskGroupName = ViewBindings.findChildViewById(rootView, id);
      if (taskGroupName == null) {
        break missingId;
      }

      id = R.id.task_group_progress;
      CircularProgressBar taskGroupProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskGroupProgress == null) {
        break missingId;
      }

      id = R.id.vertical_progress_bar;
      ProgressBar verticalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressBar == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; any other root throws
      // ClassCastException rather than the missing-view error.
      return new TaskGroupItemBinding((ConstraintLayout) rootView, taskGroupDescription,
          taskGroupImage, taskGroupName, taskGroupProgress, verticalProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
