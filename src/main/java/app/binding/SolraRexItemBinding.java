/*
 * Binds an item layout with a banner image and three text views for name, price and days. inflate
 * builds the view tree from R.layout.item_guided_content and passes it to bind. bind finds the
 * four children by id and returns the binding, or throws naming the first missing one. Each
 * instance refers into the one tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class SolraRexItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView contentBanner;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView textDays;

  private SolraRexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView contentBanner, @NonNull MaterialTextView name,
      @NonNull MaterialTextView price, @NonNull MaterialTextView textDays) {
    this.rootView = rootView;
    this.contentBanner = contentBanner;
    this.name = name;
    this.price = price;
    this.textDays = textDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolraRexItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner, name, price, days in that order; the first null ends the block, and the
    // throw reports that id.
    missingId: {
      id = R.id.content_banner;
      ShapeableImageView contentBanner = ViewBindings.findChildViewById(rootView, id);
      if (contentBanner == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.text_days;
      MaterialTextView textDays = ViewBindings.findChildViewById(rootView, id);
      if (textDays == null) {
        break missingId;
      }

      // All four views were found; the cast fails with ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new SolraRexItemBinding((ConstraintLayout) rootView, contentBanner, name, price,
          textDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SolraRexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view; adding is left to the branch below.
    View root = inflater.inflate(R.layout.item_guided_content, parent, false);
    // parent is used directly only here, so a null parent requires attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
