/*
 * Turns the activity_edit_notifications layout into a binding whose fields are typed child views
 * of a ConstraintLayout root. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up each id in a fixed order and returns a complete binding, or throws a
 * NullPointerException naming the first id it could not find. Callers that already hold an
 * inflated tree can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.suke.widget.SwitchButton;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class EditNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardProfile;

  @NonNull
  public final ContentDetailToolbar toolbar;

  @NonNull
  public final ImageView reminderIcon;

  @NonNull
  public final MaterialTextView reminderName;

  @NonNull
  public final MaterialTextView subheader;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * This field is kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View switchButtonCoverView;

  @NonNull
  public final MaterialTextView textName;

  private EditNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardProfile, @NonNull ContentDetailToolbar toolbar,
      @NonNull ImageView reminderIcon, @NonNull MaterialTextView reminderName,
      @NonNull MaterialTextView subheader, @NonNull SwitchButton switchButton,
      @NonNull View switchButtonCoverView, @NonNull MaterialTextView textName) {
    this.rootView = rootView;
    this.cardProfile = cardProfile;
    this.toolbar = toolbar;
    this.reminderIcon = reminderIcon;
    this.reminderName = reminderName;
    this.subheader = subheader;
    this.switchButton = switchButton;
    this.switchButtonCoverView = switchButtonCoverView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than the
    // parent. When attaching, the root is added by hand afterwards, and bind therefore always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_notifications, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails; passing a parent
    // with false only affects layout params and does not attach the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.card_profile;
      MaterialCardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      // The toolbar field is resolved from R.id.inner_constraint, so the ContentDetailToolbar in
      // this layout must carry that id. NotesBinding looks up the same id for its own toolbar.
      id = R.id.inner_constraint;
      ContentDetailToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.reminder_icon;
      ImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderIcon == null) {
        break missingId;
      }

      id = R.id.reminder_name;
      MaterialTextView reminderName = ViewBindings.findChildViewById(rootView, id);
      if (reminderName == null) {
        break missingId;
      }

      id = R.id.subheader2;
      MaterialTextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_button_cover_view;
      View switchButtonCoverView = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCoverView == null) {
        break missingId;
      }

      id = R.id.text_name;
      MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The constructor arguments are positional, and several share a type (three
      // MaterialTextViews), so a swap here would compile without error; the order must follow the
      // constructor's parameters.
      return new EditNotificationsBinding((ConstraintLayout) rootView, cardProfile, toolbar,
          reminderIcon, reminderName, subheader, switchButton, switchButtonCoverView, textName);
    }
    // For example, if R.id.subheader2 is missing, id equals R.id.subheader2 when control reaches
    // here, and the message names that id even if the switch and text views after it are missing
    // too.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
