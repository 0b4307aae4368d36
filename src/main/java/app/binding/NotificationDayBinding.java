/*
 * Binds the item_notification_day layout, a LinearLayout with a day text and an inner
 * RecyclerView. inflate builds the root detached, attaches it to parent only on request, then
 * hands it to bind. bind finds notification_day and then rv_inside_category, throws naming the
 * first one missing, and otherwise returns a binding with both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under rv_inside_category; the field name differs from the ID.
   */
  @NonNull
  public final RecyclerView insideCategoryRecyclerView;

  @NonNull
  public final MaterialTextView notificationDay;

  /**
   * Takes the text before the list, the reverse of the field order, matching the lookup order in
   * bind.
   */
  private NotificationDayBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView notificationDay,
      @NonNull RecyclerView insideCategoryRecyclerView) {
    this.rootView = rootView;
    this.notificationDay = notificationDay;
    this.insideCategoryRecyclerView = insideCategoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout itself; addView below
    // attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_day;
      MaterialTextView notificationDay = ViewBindings.findChildViewById(rootView, R.id.notification_day);
      if (notificationDay == null) {
        break missingId;
      }

      id = R.id.rv_inside_category;
      RecyclerView rvInsideCategory = ViewBindings.findChildViewById(rootView, R.id.rv_inside_category);
      if (rvInsideCategory == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout top element.
      return new NotificationDayBinding((LinearLayout) rootView, notificationDay, rvInsideCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
