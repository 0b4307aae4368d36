/*
 * Holds typed references to the activity_premium_status layout, all under a ConstraintLayout root.
 * These are texts for a name, two headers, a subheader, an expiry date and a cancel action, plus a
 * close image, a LinearLayout of subtexts and a second subtext view. inflate creates the root
 * detached, attaches it on request and calls bind, which resolves nine children in order and
 * throws on the first missing ID. The root is also exposed as container, so getRoot and container
 * return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialTextView and looked up under the cancel ID, not cancel_button.
   */
  @NonNull
  public final MaterialTextView cancelButton;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The same instance as rootView; bind obtains it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView expiryDateText;

  @NonNull
  public final MaterialTextView header1;

  @NonNull
  public final MaterialTextView header2;

  @NonNull
  public final MaterialTextView subheader2;

  /**
   * Unlike subtextsText2, this is a LinearLayout container rather than a text view.
   */
  @NonNull
  public final LinearLayout subtextsLayout1;

  @NonNull
  public final MaterialTextView subtextsText2;

  @NonNull
  public final MaterialTextView textName;

  private PremiumStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cancelButton, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView expiryDateText,
      @NonNull MaterialTextView header1, @NonNull MaterialTextView header2,
      @NonNull MaterialTextView subheader2, @NonNull LinearLayout subtextsLayout1,
      @NonNull MaterialTextView subtextsText2, @NonNull MaterialTextView textName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.container = container;
    this.expiryDateText = expiryDateText;
    this.header1 = header1;
    this.header2 = header2;
    this.subheader2 = subheader2;
    this.subtextsLayout1 = subtextsLayout1;
    this.subtextsText2 = subtextsText2;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent; attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.activity_premium_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  public static PremiumStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialTextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close_icon);
      if (closeIcon == null) {
        break missingId;
      }

      // container is the root itself, taken by casting because the child lookup searches only
      // below the root and would never match it. This cast throws ClassCastException for a
      // non-ConstraintLayout root before any later lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.expiry_date_text;
      MaterialTextView expiryDateText = ViewBindings.findChildViewById(rootView, R.id.expiry_date_text);
      if (expiryDateText == null) {
        break missingId;
      }

      id = R.id.header_1;
      MaterialTextView header1 = ViewBindings.findChildViewById(rootView, R.id.header_1);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header_2;
      MaterialTextView header2 = ViewBindings.findChildViewById(rootView, R.id.header_2);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.subheader2;
      MaterialTextView subheader2 = ViewBindings.findChildViewById(rootView, R.id.subheader2);
      if (subheader2 == null) {
        break missingId;
      }

      id = R.id.subtexts_1;
      LinearLayout subtextsLayout1 = ViewBindings.findChildViewById(rootView, R.id.subtexts_1);
      if (subtextsLayout1 == null) {
        break missingId;
      }

      id = R.id.subtexts_2;
      MaterialTextView subtextsText2 = ViewBindings.findChildViewById(rootView, R.id.subtexts_2);
      if (subtextsText2 == null) {
        break missingId;
      }

      id = R.id.text_name;
      MaterialTextView textName = ViewBindings.findChildViewById(rootView, R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside container, so these two constructor arguments
      // are the same instance.
      return new PremiumStatusBinding((ConstraintLayout) rootView, cancelButton, closeIcon,
          container, expiryDateText, header1, header2, subheader2, subtextsLayout1, subtextsText2,
          textName);
    }
    // Reached only through a break; id holds the first missing ID, e.g. R.id.header_2 when
    // header_1 was found but header_2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
