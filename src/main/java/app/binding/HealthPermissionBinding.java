/*
 * Binds a health permission prompt laid out in a ConstraintLayout: allow and cancel buttons, a
 * close icon, two guidelines, a description, an image and a title. The caller inflates the layout
 * and passes its root to bind. bind resolves the eight child IDs in the order the fields are
 * declared and builds the binding only when every one is found. The first absent ID ends binding
 * with a NullPointerException naming it, so every field is non-null once a binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class HealthPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are MaterialButtons; this class attaches no click listeners, so callers must wire
   * them.
   */
  @NonNull
  public final MaterialButton allowAccessButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView closeIcon;

  /**
   * firstGuideline comes from guideline13 and secondGuideline from guideline7; first and second
   * follow lookup order, not the numbers in the IDs.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final MaterialTextView permissionDescription;

  @NonNull
  public final ShapeableImageView permissionImage;

  @NonNull
  public final MaterialTextView permissionTitle;

  /**
   * Private; bind is the only path that builds an instance, and it passes the views in the same
   * order as the fields are declared.
   */
  private HealthPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allowAccessButton, @NonNull MaterialButton cancelButton,
      @NonNull ImageView closeIcon, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull MaterialTextView permissionDescription,
      @NonNull ShapeableImageView permissionImage, @NonNull MaterialTextView permissionTitle) {
    this.rootView = rootView;
    this.allowAccessButton = allowAccessButton;
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.permissionDescription = permissionDescription;
    this.permissionImage = permissionImage;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order; an absent allow_access_button stops binding before any
      // other ID is searched.
      id = R.id.allow_access_button;
      MaterialButton allowAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (allowAccessButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The guidelines are required even though they are invisible; removing guideline13 from the
      // layout makes bind throw.
      id = R.id.guideline13;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.health_permission_description;
      MaterialTextView permissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescription == null) {
        break missingId;
      }

      id = R.id.health_permission_image;
      ShapeableImageView permissionImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionImage == null) {
        break missingId;
      }

      id = R.id.health_permission_title;
      MaterialTextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new HealthPermissionBinding((ConstraintLayout) rootView, allowAccessButton,
          cancelButton, closeIcon, firstGuideline, secondGuideline, permissionDescription,
          permissionImage, permissionTitle);
    }
    // getResourceName turns the stored int ID back into its resource name; for example, a missing
    // health_permission_title yields a message ending in package:id/health_permission_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
