/*
 * Binds a layout whose ConstraintLayout root holds a platform NumberPicker and a done button. Only
 * bind is offered, so the caller inflates the layout and passes its root in. bind finds the two
 * children and returns the wrapper, or throws naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;

public final class NumberPickerLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneNumberPickButton;

  @NonNull
  public final NumberPicker numberPicker;

  private NumberPickerLayout(@NonNull ConstraintLayout rootView,
      @NonNull Button doneNumberPickButton, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.doneNumberPickButton = doneNumberPickButton;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerLayout bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.done_number_pick_button;
      Button doneNumberPickButton = ViewBindings.findChildViewById(rootView, id);
      if (doneNumberPickButton == null) {
        break missingId;
      }

      // The lookup uses R.id.numberPicker exactly as declared, so the layout's id must use that
      // same spelling.
      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a ConstraintLayout passes both lookups and then fails
      // here with ClassCastException.
      return new NumberPickerLayout((ConstraintLayout) rootView, doneNumberPickButton,
          numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
