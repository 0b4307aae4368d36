/*
 * Binds the private received-comment item, a ConstraintLayout holding the commenter's image and
 * name, a guideline and the message text. inflate builds the view from its layout and calls bind.
 * bind resolves the four children in order and throws naming the first one absent, so a returned
 * binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PrivateCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView commenterImage;

  @NonNull
  public final MaterialTextView commenterName;

  /**
   * Bound from the id guideline2, not from an id named guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView messageText;

  private PrivateCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView commenterImage, @NonNull MaterialTextView commenterName,
      @NonNull Guideline guideline, @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.commenterImage = commenterImage;
    this.commenterName = commenterName;
    this.guideline = guideline;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches. When attachToParent is true this method adds the root to parent
   * itself, so parent must then be non-null.
   */
  @NonNull
  public static PrivateCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_private_recieved_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateCommentBinding bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    missingId: {
      id = R.id.commenter_image;
      CircleImageView commenterImage = ViewBindings.findChildViewById(rootView, id);
      if (commenterImage == null) {
        break missingId;
      }

      id = R.id.commenter_name;
      MaterialTextView commenterName = ViewBindings.findChildViewById(rootView, id);
      if (commenterName == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root of another type throws
      // ClassCastException at this point.
      return new PrivateCommentBinding((ConstraintLayout) rootView, commenterImage, commenterName,
          guideline, messageText);
    }
    // Reached only by a break, with id left at the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
