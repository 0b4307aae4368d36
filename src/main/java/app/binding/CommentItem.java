/*
 * Wraps an already inflated comment row whose root is a ConstraintLayout, keeping typed references
 * to its like checkbox, reply button and divider so callers skip repeated lookups. An instance can
 * only come from bind, which finds each child by id once and fails fast with the resource name of
 * the first child it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norvolio.wannawell.R;

public final class CommentItem implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox commentLikeButton;

  @NonNull
  public final MaterialButton replyButton;

  @NonNull
  public final View replyButtonDivider;

  private CommentItem(@NonNull ConstraintLayout rootView, @NonNull CheckBox commentLikeButton,
      @NonNull MaterialButton replyButton, @NonNull View replyButtonDivider) {
    this.rootView = rootView;
    this.commentLikeButton = commentLikeButton;
    this.replyButton = replyButton;
    this.replyButtonDivider = replyButtonDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order, comment_like_button, then reply_button, then
   * reply_button_divider, so when several are missing only the first is named. The root is cast
   * only after every lookup succeeds, so a root of another type fails with ClassCastException
   * rather than with the missing-id error.
   */
  @NonNull
  public static CommentItem bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.comment_like_button;
      CheckBox commentLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeButton == null) {
        break missingId;
      }

      id = R.id.reply_button;
      MaterialButton replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.reply_button_divider;
      View replyButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (replyButtonDivider == null) {
        break missingId;
      }

      return new CommentItem((ConstraintLayout) rootView, commentLikeButton, replyButton,
          replyButtonDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
