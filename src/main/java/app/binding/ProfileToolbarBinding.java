/*
 * Binds an already inflated profile toolbar, rooted at a ConstraintLayout, to its icon, title and
 * avatar children through `bind` alone. `bind` looks up each child in a fixed order and throws,
 * naming the first absent id. The container field is not looked up; it is the root view itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ProfileAvatar;

public final class ProfileToolbarBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Refers to the same object as rootView, so `container` and `getRoot()` return the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icNotes;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final ProfileAvatar profileAvatar;

  /**
   * container comes last in the constructor although the field is declared second; only the call
   * in `bind` depends on this order.
   */
  private ProfileToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView icNotes, @NonNull ImageView icSettings,
      @NonNull MaterialTextView pageTitle, @NonNull ProfileAvatar profileAvatar,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.icNotes = icNotes;
    this.icSettings = icSettings;
    this.pageTitle = pageTitle;
    this.profileAvatar = profileAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileToolbarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ic_notes;
      ImageView icNotes = ViewBindings.findChildViewById(rootView, id);
      if (icNotes == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      // The id uses camelCase, unlike the others here; use it exactly as written when matching the
      // layout.
      ProfileAvatar profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      // The root is reused by casting rather than looked up, since findChildViewById searches the
      // root's descendants and skips the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ProfileToolbarBinding((ConstraintLayout) rootView, backButton, icNotes,
          icSettings, pageTitle, profileAvatar, container);
    }
    // `id` holds the id of the view that was not found, named in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
