/*
 * Binds seven required views of a welcome layout rooted at a ConstraintLayout: four guidelines, a
 * title, a description and an image. bind looks them up in a fixed order and builds the instance
 * through the private constructor when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class WelcomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The four Guideline fields share one type, so their ids in bind and their constructor order are
   * the only things keeping each one matched to the right view.
   */
  public final Guideline buttonGuideline;

  public final Guideline endGuideline;

  public final Guideline imageGuideline;

  public final Guideline startGuideline;

  public final MaterialTextView welcomeDescription;

  public final ImageView welcomeImage;

  public final MaterialTextView welcomeTitle;

  private WelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline buttonGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline imageGuideline,
      @NonNull Guideline startGuideline, @NonNull MaterialTextView welcomeDescription,
      @NonNull ImageView welcomeImage, @NonNull MaterialTextView welcomeTitle) {
    this.rootView = rootView;
    this.buttonGuideline = buttonGuideline;
    this.endGuideline = endGuideline;
    this.imageGuideline = imageGuideline;
    this.startGuideline = startGuideline;
    this.welcomeDescription = welcomeDescription;
    this.welcomeImage = welcomeImage;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it tells the throw which view was
    // absent.
    int id;
    missingId: {
      id = R.id.button_guideline;
      // For example, if button_guideline is missing, this first lookup breaks at once and none of
      // the other six ids are searched.
      Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.welcome_description;
      MaterialTextView welcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDescription == null) {
        break missingId;
      }

      id = R.id.welcome_image;
      ImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      MaterialTextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Reached when all seven views exist; the root has to be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new WelcomeBinding((ConstraintLayout) rootView, buttonGuideline, endGuideline,
          imageGuideline, startGuideline, welcomeDescription, welcomeImage, welcomeTitle);
    }
    // The resource name, of the form package:id/entry, makes the exception message readable
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
