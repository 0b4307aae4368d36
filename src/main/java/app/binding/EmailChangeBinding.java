/*
 * Binds a LinearLayout-rooted view to a text input field, a TextInputLayout and a text view. bind
 * looks each one up in turn and throws a NullPointerException naming the first id it cannot find.
 * There is no inflate method, so callers inflate the layout themselves and pass its root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class EmailChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailChangeEt;

  @NonNull
  public final MaterialTextView textTime;

  @NonNull
  public final TextInputLayout tifLayout;

  private EmailChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailChangeEt, @NonNull MaterialTextView textTime,
      @NonNull TextInputLayout tifLayout) {
    this.rootView = rootView;
    this.emailChangeEt = emailChangeEt;
    this.textTime = textTime;
    this.tifLayout = tifLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailChangeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The edit text is searched before the layout, so if both are absent the error names
      // R.id.email_change_et, not R.id.tif_layout.
      id = R.id.email_change_et;
      TextInputEditText emailChangeEt = ViewBindings.findChildViewById(rootView, id);
      if (emailChangeEt == null) {
        break missingId;
      }

      id = R.id.text_time;
      MaterialTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tif_layout;
      TextInputLayout tifLayout = ViewBindings.findChildViewById(rootView, id);
      if (tifLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a root of another
      // type throws ClassCastException here.
      return new EmailChangeBinding((LinearLayout) rootView, emailChangeEt, textTime, tifLayout);
    }
    // id holds whichever of the three ids failed; if only R.id.text_time is absent, the message
    // names that one.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
