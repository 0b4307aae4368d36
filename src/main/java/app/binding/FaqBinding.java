/*
 * Binds an FAQ layout with a ConstraintLayout root to typed fields through the static bind method.
 * bind searches the root for three required ids and builds the binding only when all of them are
 * found. A missing one makes bind throw a NullPointerException naming that id.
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

public final class FaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, because bind casts rootView instead of searching for it, so container
   * and getRoot() always refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout expandView;

  @NonNull
  public final MaterialTextView headerFaq;

  @NonNull
  public final RecyclerView rvFaq;

  private FaqBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout expandView, @NonNull MaterialTextView headerFaq,
      @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.container = container;
    this.expandView = expandView;
    this.headerFaq = headerFaq;
    this.rvFaq = rvFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      // This cast is the first step, so a root of the wrong type throws ClassCastException before
      // any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.expand_view;
      ConstraintLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.header_faq;
      MaterialTextView headerFaq = ViewBindings.findChildViewById(rootView, id);
      if (headerFaq == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      return new FaqBinding((ConstraintLayout) rootView, container, expandView, headerFaq, rvFaq);
    }
    // Reached only after a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
