/*
 * Binds the image post card of the community list, a layout whose root is a MaterialCardView, into
 * nineteen typed public fields. inflate builds the view tree from the item layout and passes it to
 * bind. bind finds each required child by id in declaration order and throws on the first one that
 * is absent. The six constraint barriers are bound too, so a layout edit that removes or renames
 * any of them makes bind fail. A caller gets either a fully bound object or an exception, never a
 * binding with a missing field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommunityPostImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The barriers are bound from ids of the same names, and all six must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final Barrier barrier10;

  @NonNull
  public final Barrier barrier11;

  @NonNull
  public final Barrier barrier12;

  @NonNull
  public final Barrier barrier14;

  @NonNull
  public final Barrier barrier15;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final MaterialTextView commentCount;

  /**
   * Not looked up by id: bind fills this with the root card itself, so card and getRoot() are the
   * same object.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CheckBox likeCheckbox;

  @NonNull
  public final ImageView options;

  @NonNull
  public final LinearLayout postCommentContainer;

  @NonNull
  public final MaterialTextView postDescription;

  @NonNull
  public final ShapeableImageView postImage;

  @NonNull
  public final LinearLayout postLikeContainer;

  @NonNull
  public final MaterialTextView postPrivacy;

  @NonNull
  public final MaterialTextView publishTime;

  @NonNull
  public final MaterialTextView publisherName;

  /**
   * This is a CircleImageView from the de.hdodenhof library, not a platform or Material view. The
   * layout must declare a view of that class, or the assignment from the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView publisherProfileImage;

  @NonNull
  public final ImageView publisherVerified;

  /**
   * Private; bind is its only caller here and passes the root plus nineteen views, all non-null.
   */
  private CommunityPostImageBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier10, @NonNull Barrier barrier11, @NonNull Barrier barrier12,
      @NonNull Barrier barrier14, @NonNull Barrier barrier15, @NonNull Barrier barrier5,
      @NonNull MaterialTextView commentCount, @NonNull MaterialCardView card,
      @NonNull CheckBox likeCheckbox, @NonNull ImageView options,
      @NonNull LinearLayout postCommentContainer, @NonNull MaterialTextView postDescription,
      @NonNull ShapeableImageView postImage, @NonNull LinearLayout postLikeContainer,
      @NonNull MaterialTextView postPrivacy, @NonNull MaterialTextView publishTime,
      @NonNull MaterialTextView publisherName, @NonNull CircleImageView publisherProfileImage,
      @NonNull ImageView publisherVerified) {
    this.rootView = rootView;
    this.barrier10 = barrier10;
    this.barrier11 = barrier11;
    this.barrier12 = barrier12;
    this.barrier14 = barrier14;
    this.barrier15 = barrier15;
    this.barrier5 = barrier5;
    this.commentCount = commentCount;
    this.card = card;
    this.likeCheckbox = likeCheckbox;
    this.options = options;
    this.postCommentContainer = postCommentContainer;
    this.postDescription = postDescription;
    this.postImage = postImage;
    this.postLikeContainer = postLikeContainer;
    this.postPrivacy = postPrivacy;
    this.publishTime = publishTime;
    this.publisherName = publisherName;
    this.publisherProfileImage = publisherProfileImage;
    this.publisherVerified = publisherVerified;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here. The inflater never attaches, and the new card is
   * added to parent by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static CommunityPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eighteen lookups, since card is the root and needs none. Any missing child, including a
   * barrier, aborts with NullPointerException naming its id.
   */
  @NonNull
  public static CommunityPostImageBinding bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    missingId: {
      id = R.id.barrier10;
      Barrier barrier10 = ViewBindings.findChildViewById(rootView, id);
      if (barrier10 == null) {
        break missingId;
      }

      id = R.id.barrier11;
      Barrier barrier11 = ViewBindings.findChildViewById(rootView, id);
      if (barrier11 == null) {
        break missingId;
      }

      id = R.id.barrier12;
      Barrier barrier12 = ViewBindings.findChildViewById(rootView, id);
      if (barrier12 == null) {
        break missingId;
      }

      id = R.id.barrier14;
      Barrier barrier14 = ViewBindings.findChildViewById(rootView, id);
      if (barrier14 == null) {
        break missingId;
      }

      id = R.id.barrier15;
      Barrier barrier15 = ViewBindings.findChildViewById(rootView, id);
      if (barrier15 == null) {
        break missingId;
      }

      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.comment_count_community_image_item;
      MaterialTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a MaterialCardView throws
      // ClassCastException before the later children are checked. The comment count must already
      // have been found for this line to run.
      MaterialCardView card = (MaterialCardView) rootView;

      // Example: if the like checkbox and the options icon are both missing, the checkbox's id is
      // the one reported, because it is checked first.
      id = R.id.like_checkbox_community_image_item;
      CheckBox likeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (likeCheckbox == null) {
        break missingId;
      }

      id = R.id.options_community_board_image_item;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.post_comment_container_community_image_item;
      LinearLayout postCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (postCommentContainer == null) {
        break missingId;
      }

      id = R.id.post_description_community_board_image_item;
      MaterialTextView postDescription = ViewBindings.findChildViewById(rootView, id);
      if (postDescription == null) {
        break missingId;
      }

      id = R.id.post_image;
      ShapeableImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.post_like_container_community_image_item;
      LinearLayout postLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (postLikeContainer == null) {
        break missingId;
      }

      id = R.id.post_privacy_community_board_image_item;
      MaterialTextView postPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (postPrivacy == null) {
        break missingId;
      }

      id = R.id.publish_time_community_board_image_item;
      MaterialTextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.publisher_name_community_board_image_item;
      MaterialTextView publisherName = ViewBindings.findChildViewById(rootView, id);
      if (publisherName == null) {
        break missingId;
      }

      id = R.id.publisher_profile_image_community_board_image_item;
      CircleImageView publisherProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (publisherProfileImage == null) {
        break missingId;
      }

      id = R.id.publisher_verified_community_board_image_item;
      ImageView publisherVerified = ViewBindings.findChildViewById(rootView, id);
      if (publisherVerified == null) {
        break missingId;
      }

      return new CommunityPostImageBinding((MaterialCardView) rootView, barrier10, barrier11,
          barrier12, barrier14, barrier15, barrier5, commentCount, card, likeCheckbox, options,
          postCommentContainer, postDescription, postImage, postLikeContainer, postPrivacy,
          publishTime, publisherName, publisherProfileImage, publisherVerified);
    }
    // Reached only through a break. id holds the first missing child's id, which is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
