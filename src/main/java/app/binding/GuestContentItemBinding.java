/*
 * Inflates or binds the item_guest_content layout, a ConstraintLayout holding a circular image, a
 * circular progress bar, a type icon and two text views, and exposes each as a final field.
 * inflate creates the root with the parent's layout params, attaches it if asked, and then calls
 * bind. bind looks up the five children in a fixed order and throws, naming the first one it does
 * not find.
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

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GuestContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contentDescription;

  @NonNull
  public final MaterialTextView contentHeaderText;

  /**
   * findChildViewById is generic and its result is cast on assignment. A view of another class at
   * content_image therefore throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView contentImage;

  @NonNull
  public final CircularProgressBar contentProgressBar;

  @NonNull
  public final ImageView contentTypeIcon;

  private GuestContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contentDescription, @NonNull MaterialTextView contentHeaderText,
      @NonNull CircleImageView contentImage, @NonNull CircularProgressBar contentProgressBar,
      @NonNull ImageView contentTypeIcon) {
    this.rootView = rootView;
    this.contentDescription = contentDescription;
    this.contentHeaderText = contentHeaderText;
    this.contentImage = contentImage;
    this.contentProgressBar = contentProgressBar;
    this.contentTypeIcon = contentTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, parent only supplies layout params here. Attaching happens in the
    // next step and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_guest_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestContentItemBinding bind(@NonNull View rootView) {
    int id;
    // If content_image and content_type_icon were both absent, id would hold content_image's id at
    // the break, since the lookups stop at the first null and never reach the icon.
    missingId: {
      id = R.id.content_description;
      MaterialTextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.content_header_text;
      MaterialTextView contentHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (contentHeaderText == null) {
        break missingId;
      }

      id = R.id.content_image;
      CircleImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_progress_bar;
      CircularProgressBar contentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentProgressBar == null) {
        break missingId;
      }

      id = R.id.content_type_icon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      return new GuestContentItemBinding((ConstraintLayout) rootView, contentDescription,
          contentHeaderText, contentImage, contentProgressBar, contentTypeIcon);
    }
    // For example, "com.norvolio.wannawell:id/content_image" when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the failure carries the missing id's resource name; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
