/*
 * Binds the item_calendar layout: a MaterialCardView holding a day-name text and a day-of-month
 * text. inflate creates the root with attachToRoot false, attaches it by hand when asked and
 * passes it to bind. bind looks up the two texts in order and throws a NullPointerException naming
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView dayNameText;

  @NonNull
  public final MaterialTextView dayOfMonthText;

  private CalendarDayBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView dayNameText, @NonNull MaterialTextView dayOfMonthText) {
    this.rootView = rootView;
    this.dayNameText = dayNameText;
    this.dayOfMonthText = dayOfMonthText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form is offered; with attachToParent true, parent must be non-null for
   * the addView call.
   */
  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the card itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_name_text;
      MaterialTextView dayNameText = ViewBindings.findChildViewById(rootView, R.id.day_name_text);
      if (dayNameText == null) {
        break missingId;
      }

      id = R.id.day_of_month_text;
      MaterialTextView dayOfMonthText = ViewBindings.findChildViewById(rootView, R.id.day_of_month_text);
      if (dayOfMonthText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so item_calendar must keep a card as its top element
      // or this throws ClassCastException.
      return new CalendarDayBinding((MaterialCardView) rootView, dayNameText, dayOfMonthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
