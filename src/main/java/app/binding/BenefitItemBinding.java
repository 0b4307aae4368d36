/*
 * Wraps the item_benefit layout, whose root is a MaterialCardView, and exposes six required
 * children as final public fields, including two ConstraintLayout barriers. inflate builds the
 * view tree and passes its root to bind. bind looks up each child by ID in declaration order and
 * returns a binding only when every one is present; otherwise it throws, naming the missing ID.
 * getRoot returns the card the binding was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class BenefitItemBinding implements ViewBinding {
  // <editor-fold desc="Fields">
  public final Barrier barrier17;
  /**
   * Barriers are looked up and null-checked like visible views, so removing either one from the
   * layout makes bind throw.
   */
  public final Barrier barrier9;
  public final MaterialTextView benefitDescriptionView;
  public final ShapeableImageView benefitIconView;
  public final MaterialTextView titleView;
  public final MaterialCheckBox expandButton;
  // </editor-fold>
  private final MaterialCardView rootView;

  private BenefitItemBinding(final MaterialCardView rootView, final Barrier barrier17,
      final Barrier barrier9, final MaterialTextView descriptionView,
      final ShapeableImageView iconView, final MaterialTextView titleView,
      final MaterialCheckBox expandButton) {
    this.rootView = rootView;
    this.barrier17 = barrier17;
    this.barrier9 = barrier9;
    this.benefitDescriptionView = descriptionView;
    this.benefitIconView = iconView;
    this.titleView = titleView;
    this.expandButton = expandButton;
  }

  /**
   * rootView must be a MaterialCardView; the final cast enforces this, but only after every child
   * lookup has passed.
   */
  public static BenefitItemBinding bind(final View rootView) {
    int id;
    // Leaving this block means a required view is missing; id holds its resource ID.
    missingId: {
      // <editor-fold desc="Views">
      id = R.id.barrier17;
      final Barrier barrier17 = ViewBindings.findChildViewById(rootView, id);
      if (barrier17 == null) {
        break missingId;
      }

      id = R.id.barrier9;
      final Barrier barrier9 = ViewBindings.findChildViewById(rootView, id);
      if (barrier9 == null) {
        break missingId;
      }

      id = R.id.benefit_description_view;
      final MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.benefit_icon_view;
      final ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.benefit_title_view;
      final MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.expand_button;
      final MaterialCheckBox expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }
      // </editor-fold>
      return new BenefitItemBinding((MaterialCardView) rootView, barrier17, barrier9,
          descriptionView, iconView, titleView, expandButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static BenefitItemBinding inflate(final LayoutInflater inflater, final ViewGroup rootView,
      final boolean attachToRoot) {
    // Always inflates detached, so the parent supplies layout params without the view being added
    // to it; attaching, when asked for, happens in the next step.
    final var root = inflater.inflate(R.layout.item_benefit, rootView, false);
    // When attachToRoot is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToRoot) {
      rootView.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception comes after the view has
    // already been added to the parent.
    return BenefitItemBinding.bind(root);
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
