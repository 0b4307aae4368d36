/*
 * Binds a product row layout rooted at a FrameLayout: an image card with a product image, product
 * and store names, a buy button and two guidelines. It can be created by inflating
 * R.layout.item_tlc_product through either inflate overload or by binding an existing view. Each
 * path ends in bind, which checks all seven views before building the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ProductItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout; bind casts the passed view to it after the lookups, so binding a view of
   * another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialTextView storeName;

  private ProductItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton buyButton,
      @NonNull Guideline endGuideline, @NonNull MaterialCardView imageCard,
      @NonNull ImageView productImage, @NonNull MaterialTextView productName,
      @NonNull Guideline startGuideline, @NonNull MaterialTextView storeName) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.endGuideline = endGuideline;
    this.imageCard = imageCard;
    this.productImage = productImage;
    this.productName = productName;
    this.startGuideline = startGuideline;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the row itself rather than parent; the
    // optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.item_tlc_product, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Every lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run alphabetically by id, so with several views missing the message names the
      // earliest one, starting with buy_button.
      id = R.id.buy_button;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // Guidelines are required like the visible views; a layout lacking end_guideline or
      // start_guideline fails bind.
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.store_name;
      MaterialTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      return new ProductItemBinding((FrameLayout) rootView, buyButton, endGuideline, imageCard,
          productImage, productName, startGuideline, storeName);
    }
    // The id still holds the last attempted lookup, so the message names exactly the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
