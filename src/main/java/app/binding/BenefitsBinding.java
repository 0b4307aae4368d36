/*
 * Binds a ConstraintLayout that holds a header text and a benefits RecyclerView, looking both up
 * by ID under a root the caller has already inflated. A missing ID stops binding with a
 * NullPointerException that carries the resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class BenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final RecyclerView benefitsRecycler;

  private BenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView headerText, @NonNull RecyclerView benefitsRecycler) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.benefitsRecycler = benefitsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header_text is searched before rv_benefits, so if both are absent the error reports
      // header_text.
      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.rv_benefits;
      RecyclerView benefitsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BenefitsBinding((ConstraintLayout) rootView, headerText, benefitsRecycler);
    }
    // Converts the int ID still held in id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
