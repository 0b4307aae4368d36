/*
 * Holds direct references to the views of the invite screen layout, so callers avoid repeated id
 * lookups. The inflate overloads build the view tree from the layout resource and hand it to bind.
 * bind finds each required child by id, checks that it exists, casts it to its widget type and
 * passes them all to the private constructor. The finished object exposes every child as a public
 * final field and the top-level ConstraintLayout through getRoot. If any child is absent,
 * construction stops with a NullPointerException naming that id, so a partly filled binding is
 * never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final MaterialTextView addBuddyDescription;

  @NonNull public final MaterialCardView cardCopy;

  @NonNull public final MaterialTextView contentPremiumHeader1;

  @NonNull public final MaterialTextView contentPremiumHeader2;

  @NonNull public final MaterialTextView contentPremiumHeader3;

  @NonNull public final MaterialButton copyButton;

  @NonNull public final MaterialTextView copyLink;

  @NonNull public final LinearLayout facebookLayout;

  @NonNull public final ImageView imageArrowBack;

  @NonNull public final LinearLayout layoutContent;

  @NonNull public final LinearLayout linear1;

  @NonNull public final LinearLayout messageLayout;

  @NonNull public final LinearLayout otherLayout;

  @NonNull public final MaterialTextView sendInvite;

  @NonNull public final MaterialTextView shortLink;

  @NonNull public final MaterialTextView textLogin;

  @NonNull public final LinearLayout whatsappLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before the fields are set.
   */
  private ActivityInviteBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView addBuddyDescription, @NonNull MaterialCardView cardCopy,
      @NonNull MaterialTextView contentPremiumHeader1,
      @NonNull MaterialTextView contentPremiumHeader2,
      @NonNull MaterialTextView contentPremiumHeader3, @NonNull MaterialButton copyButton,
      @NonNull MaterialTextView copyLink, @NonNull LinearLayout facebookLayout,
      @NonNull ImageView imageArrowBack, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout linear1, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout otherLayout, @NonNull MaterialTextView sendInvite,
      @NonNull MaterialTextView shortLink, @NonNull MaterialTextView textLogin,
      @NonNull LinearLayout whatsappLayout) {
    this.root = root;
    this.addBuddyDescription = addBuddyDescription;
    this.cardCopy = cardCopy;
    this.contentPremiumHeader1 = contentPremiumHeader1;
    this.contentPremiumHeader2 = contentPremiumHeader2;
    this.contentPremiumHeader3 = contentPremiumHeader3;
    this.copyButton = copyButton;
    this.copyLink = copyLink;
    this.facebookLayout = facebookLayout;
    this.imageArrowBack = imageArrowBack;
    this.layoutContent = layoutContent;
    this.linear1 = linear1;
    this.messageLayout = messageLayout;
    this.otherLayout = otherLayout;
    this.sendInvite = sendInvite;
    this.shortLink = shortLink;
    this.textLogin = textLogin;
    this.whatsappLayout = whatsappLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching. The caller must place
    // getRoot into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params for the
    // root, and then adds the view in a separate step if asked. The parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the child lookups, so a layout missing any required id fails here rather than
    // on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup fails and the block is left, it still holds
    // the id that was not found. The error message after the block reads it.
    int id;
    // Labeled block used as a single exit for every missing view: each break skips the constructor
    // call and falls through to the exception after the block.
    missingId: {
      id = R.id.add_buddy_description;
      // The cast assumes the layout declares this id on a MaterialTextView. A view of another type
      // throws ClassCastException here instead of the missing-view error.
      MaterialTextView addBuddyDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (addBuddyDescription == null) {
        break missingId;
      }

      id = R.id.card_copy;
      MaterialCardView cardCopy = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCopy == null) {
        break missingId;
      }

      id = R.id.content_premium_header1;
      MaterialTextView contentPremiumHeader1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentPremiumHeader1 == null) {
        break missingId;
      }

      id = R.id.content_premium_header2;
      MaterialTextView contentPremiumHeader2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentPremiumHeader2 == null) {
        break missingId;
      }

      id = R.id.content_premium_header3;
      MaterialTextView contentPremiumHeader3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentPremiumHeader3 == null) {
        break missingId;
      }

      id = R.id.copy_button;
      MaterialButton copyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copy_link;
      MaterialTextView copyLink = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.facebook_layout;
      LinearLayout facebookLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = R.id.image_arrow_back;
      ImageView imageArrowBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageArrowBack == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.other_layout;
      LinearLayout otherLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.send_invite;
      MaterialTextView sendInvite = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendInvite == null) {
        break missingId;
      }

      id = R.id.short_link;
      MaterialTextView shortLink = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (shortLink == null) {
        break missingId;
      }

      id = R.id.text_login;
      MaterialTextView textLogin = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.whatsapp_layout;
      LinearLayout whatsappLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is cast to ConstraintLayout,
      // so binding a root of any other type throws ClassCastException.
      return new ActivityInviteBinding((ConstraintLayout) rootView, addBuddyDescription, cardCopy,
          contentPremiumHeader1, contentPremiumHeader2, contentPremiumHeader3, copyButton,
          copyLink, facebookLayout, imageArrowBack, layoutContent, linear1, messageLayout,
          otherLayout, sendInvite, shortLink, textLogin, whatsappLayout);
    }
    // Turns the numeric id into its resource name, of the form package:id/short_link if the
    // short_link lookup failed. Lookups run in a fixed order, so only the first absent view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
