/*
 * Binds a two-text stat layout, a count and a title inside a ConstraintLayout root, to final
 * fields. Only bind is provided, so the caller must supply an inflated root. bind throws a
 * NullPointerException naming whichever of the two ids it finds missing first.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class StatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView statCount;

  @NonNull
  public final MaterialTextView statTitle;

  /**
   * Private. bind is the only path here, and it passes both texts only after null checks.
   */
  private StatItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView statCount,
      @NonNull MaterialTextView statTitle) {
    this.rootView = rootView;
    this.statCount = statCount;
    this.statTitle = statTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The count is checked before the title. If both are missing, the exception names
      // stat_count.
      id = R.id.stat_count;
      MaterialTextView statCount = ViewBindings.findChildViewById(rootView, id);
      if (statCount == null) {
        break missingId;
      }

      id = R.id.stat_title;
      MaterialTextView statTitle = ViewBindings.findChildViewById(rootView, id);
      if (statTitle == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a ConstraintLayout fails with
      // ClassCastException even though both texts were found.
      return new StatItemBinding((ConstraintLayout) rootView, statCount, statTitle);
    }
    // id holds the value from the failed lookup, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
