/*
 * Gives typed access to a water-tracking item whose root is a SwipeLayout, inflated from the
 * item_water_tracker resource. The item holds a card container, name, goal, challenge and progress
 * texts, and a total text. It also holds a custom glass progress view, increase and decrease
 * ImageViews, and a constraint Guideline. inflate builds the tree and passes its root to bind,
 * which resolves all ten children in order and either returns the holder or throws naming the
 * first absent id. Fields are public and final, so callers read them directly once bind succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.swipelayout.SwipeLayout;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.GlassProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WaterTrackerBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView decreaseWaterButton;

  @NonNull
  public final GlassProgressView glassProgressView;

  /**
   * Guideline is a ConstraintLayout helper view, yet it is required here like any visible widget,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView increaseWaterButton;

  @NonNull
  public final MaterialTextView taskChallengeName;

  @NonNull
  public final MaterialTextView taskGoals;

  @NonNull
  public final MaterialTextView taskName;

  @NonNull
  public final MaterialTextView taskProgressText;

  @NonNull
  public final MaterialCardView taskWaterCardContainer;

  @NonNull
  public final MaterialTextView totalWaterText;

  private WaterTrackerBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView decreaseWaterButton, @NonNull GlassProgressView glassProgressView,
      @NonNull Guideline guideline3, @NonNull ImageView increaseWaterButton,
      @NonNull MaterialTextView taskChallengeName, @NonNull MaterialTextView taskGoals,
      @NonNull MaterialTextView taskName, @NonNull MaterialTextView taskProgressText,
      @NonNull MaterialCardView taskWaterCardContainer, @NonNull MaterialTextView totalWaterText) {
    this.rootView = rootView;
    this.decreaseWaterButton = decreaseWaterButton;
    this.glassProgressView = glassProgressView;
    this.guideline3 = guideline3;
    this.increaseWaterButton = increaseWaterButton;
    this.taskChallengeName = taskChallengeName;
    this.taskGoals = taskGoals;
    this.taskName = taskName;
    this.taskProgressText = taskProgressText;
    this.taskWaterCardContainer = taskWaterCardContainer;
    this.totalWaterText = totalWaterText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation passes parent so the root gets layout params from it, but it never attaches inside
   * the inflater. When attachToParent is true the root is added with addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static WaterTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_water_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterTrackerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before its lookup, so if decrease_water_button is missing the exception
      // still names it.
      id = R.id.decrease_water_button;
      ImageView decreaseWaterButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseWaterButton == null) {
        break missingId;
      }

      // glassProgressView and taskWaterCardContainer use camel-case ids, unlike the snake-case ids
      // around them, so their R.id names must be written exactly as they appear.
      id = R.id.glassProgressView;
      GlassProgressView glassProgressView = ViewBindings.findChildViewById(rootView, id);
      if (glassProgressView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.increase_water_button;
      ImageView increaseWaterButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseWaterButton == null) {
        break missingId;
      }

      id = R.id.task_challenge_name;
      MaterialTextView taskChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (taskChallengeName == null) {
        break missingId;
      }

      id = R.id.task_goals;
      MaterialTextView taskGoals = ViewBindings.findChildViewById(rootView, id);
      if (taskGoals == null) {
        break missingId;
      }

      id = R.id.task_name;
      MaterialTextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_progress_text;
      MaterialTextView taskProgressText = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressText == null) {
        break missingId;
      }

      id = R.id.taskWaterCardContainer;
      MaterialCardView taskWaterCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskWaterCardContainer == null) {
        break missingId;
      }

      id = R.id.total_water_text;
      MaterialTextView totalWaterText = ViewBindings.findChildViewById(rootView, id);
      if (totalWaterText == null) {
        break missingId;
      }

      // The cast to SwipeLayout ties this binding to that root type. A layout whose root is a
      // different view group throws ClassCastException here after every child was found.
      return new WaterTrackerBinding((SwipeLayout) rootView, decreaseWaterButton, glassProgressView,
          guideline3, increaseWaterButton, taskChallengeName, taskGoals, taskName, taskProgressText,
          taskWaterCardContainer, totalWaterText);
    }
    // With only task_progress_text absent, id stops at R.id.task_progress_text after seven
    // successful lookups. The card container and the total text are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
