/*
 * Binds an already-inflated ConstraintLayout root to a CircularProgressBar and a week-day name
 * text. bind looks up step_progress_bar and then week_day_name_text, and throws a
 * NullPointerException naming the first one missing. Otherwise it returns a binding with both
 * fields set. There is no inflate, so the caller supplies the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeekDayProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar stepProgressBar;

  @NonNull
  public final MaterialTextView weekDayNameText;

  /**
   * The progressBar parameter is stored as stepProgressBar; the names differ but the order matches
   * the call in bind.
   */
  private WeekDayProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar progressBar, @NonNull MaterialTextView weekDayNameText) {
    this.rootView = rootView;
    this.stepProgressBar = progressBar;
    this.weekDayNameText = weekDayNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDayProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.step_progress_bar;
      // The element under step_progress_bar must be a CircularProgressBar, or the assignment
      // throws ClassCastException.
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.step_progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.week_day_name_text;
      MaterialTextView weekDayNameText = ViewBindings.findChildViewById(rootView, R.id.week_day_name_text);
      if (weekDayNameText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new WeekDayProgressBinding((ConstraintLayout) rootView, progressBar, weekDayNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
