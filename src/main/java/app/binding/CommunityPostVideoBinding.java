/*
 * Binds a feed item for a video post under a MaterialCardView root. It holds the publisher name,
 * picture and verified mark, privacy and publish-time texts, a description, a video thumbnail and
 * its card, a play control, a like checkbox, a comment count and six constraint barriers. inflate
 * builds the item_community_post_video layout and hands its root to bind. bind resolves each id
 * under that root, casts each view to its field type and passes them all to the private
 * constructor. Any missing id aborts with a NullPointerException that names the resource, so the
 * barriers are as required as the visible views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityPostVideoBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * The six barriers are looked up and required like every other view. A layout without any one of
   * them makes bind throw.
   */
  public final Barrier barrier10;

  public final Barrier barrier11;

  public final Barrier barrier12;

  public final Barrier barrier13;

  public final Barrier barrier14;

  public final Barrier barrier15;

  public final MaterialTextView commentCount;

  /**
   * Same object as rootView: bind takes the root itself here instead of searching for a child.
   */
  public final MaterialCardView cardView;

  public final CheckBox likeCheckbox;

  public final ImageView optionsButton;

  /**
   * Typed as a MaterialTextView, so the view under this id must be that class or a subclass for
   * the cast in bind to pass.
   */
  public final MaterialTextView playButton;

  public final LinearLayout postCommentContainer;

  public final MaterialTextView postDescription;

  public final LinearLayout postLikeContainer;

  public final MaterialTextView postPrivacy;

  public final MaterialTextView postPublishTime;

  /**
   * A second MaterialCardView, distinct from the root card, found under the post_video_container
   * id.
   */
  public final MaterialCardView postVideoContainer;

  public final ImageView postVideoThumbnail;

  public final MaterialTextView publisherName;

  /**
   * The class comes from the de.hdodenhof circleimageview library, so the layout must use it for
   * the cast in bind to succeed.
   */
  public final CircleImageView publisherProfileImage;

  public final ImageView publisherVerified;

  private CommunityPostVideoBinding(MaterialCardView rootView, Barrier barrier10, Barrier barrier11,
      Barrier barrier12, Barrier barrier13, Barrier barrier14, Barrier barrier15,
      MaterialTextView commentCount, MaterialCardView cardView, CheckBox likeCheckbox,
      ImageView optionsButton, MaterialTextView playButton, LinearLayout postCommentContainer,
      MaterialTextView postDescription, LinearLayout postLikeContainer,
      MaterialTextView postPrivacy, MaterialTextView postPublishTime,
      MaterialCardView postVideoContainer, ImageView postVideoThumbnail,
      MaterialTextView publisherName, CircleImageView publisherProfileImage,
      ImageView publisherVerified) {
    this.rootView = rootView;
    this.barrier10 = barrier10;
    this.barrier11 = barrier11;
    this.barrier12 = barrier12;
    this.barrier13 = barrier13;
    this.barrier14 = barrier14;
    this.barrier15 = barrier15;
    this.commentCount = commentCount;
    this.cardView = cardView;
    this.likeCheckbox = likeCheckbox;
    this.optionsButton = optionsButton;
    this.playButton = playButton;
    this.postCommentContainer = postCommentContainer;
    this.postDescription = postDescription;
    this.postLikeContainer = postLikeContainer;
    this.postPrivacy = postPrivacy;
    this.postPublishTime = postPublishTime;
    this.postVideoContainer = postVideoContainer;
    this.postVideoThumbnail = postVideoThumbnail;
    this.publisherName = publisherName;
    this.publisherProfileImage = publisherProfileImage;
    this.publisherVerified = publisherVerified;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passing false makes the inflater return the item's own root rather than parent, which bind
   * needs. parent still supplies layout params. The root is then added to parent by hand when
   * attachToParent is set. If attachToParent is true and parent is null, addView throws a
   * NullPointerException.
   */
  public static CommunityPostVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated item root, for example a recycled row, as long as every id below
   * is present under it.
   */
  public static CommunityPostVideoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The barrier lookups come first. A layout missing both a barrier and a text view reports
      // the barrier.
      id = R.id.barrier10;
      Barrier barrier10 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier10 == null) {
        break missingId;
      }

      id = R.id.barrier11;
      Barrier barrier11 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier11 == null) {
        break missingId;
      }

      id = R.id.barrier12;
      Barrier barrier12 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier12 == null) {
        break missingId;
      }

      id = R.id.barrier13;
      Barrier barrier13 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier13 == null) {
        break missingId;
      }

      id = R.id.barrier14;
      Barrier barrier14 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier14 == null) {
        break missingId;
      }

      id = R.id.barrier15;
      Barrier barrier15 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier15 == null) {
        break missingId;
      }

      // Checked before the root cast below, so a missing comment count outranks a wrong root type.
      id = R.id.comment_count_community_board_video_item;
      MaterialTextView commentCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a MaterialCardView throws
      // ClassCastException only after the barriers and comment count are found. An earlier missing
      // id still wins with the NullPointerException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.like_checkbox_community_board_video_item;
      CheckBox likeCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (likeCheckbox == null) {
        break missingId;
      }

      id = R.id.options_community_board_video_item;
      ImageView optionsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.play_button_community_board_video_item;
      MaterialTextView playButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.post_comment_container_community_video_item;
      LinearLayout postCommentContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (postCommentContainer == null) {
        break missingId;
      }

      id = R.id.post_description_community_board_video_item;
      MaterialTextView postDescription =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (postDescription == null) {
        break missingId;
      }

      id = R.id.post_like_container_community_video_item;
      LinearLayout postLikeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (postLikeContainer == null) {
        break missingId;
      }

      id = R.id.post_privacy_community_board_video_item;
      MaterialTextView postPrivacy = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (postPrivacy == null) {
        break missingId;
      }

      id = R.id.post_publish_time_community_board_video_item;
      MaterialTextView postPublishTime =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (postPublishTime == null) {
        break missingId;
      }

      id = R.id.post_video_container;
      MaterialCardView postVideoContainer =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (postVideoContainer == null) {
        break missingId;
      }

      id = R.id.post_video_thumbnail;
      ImageView postVideoThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (postVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.publisher_name_community_board_video_item;
      MaterialTextView publisherName =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (publisherName == null) {
        break missingId;
      }

      id = R.id.publisher_profile_image_community_board_video_item;
      CircleImageView publisherProfileImage =
          (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (publisherProfileImage == null) {
        break missingId;
      }

      // Last lookup: once it succeeds, every field the constructor needs is non-null.
      id = R.id.publisher_verified_community_board_video_item;
      ImageView publisherVerified = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (publisherVerified == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. It ends up the same object as cardView.
      return new CommunityPostVideoBinding((MaterialCardView) rootView, barrier10, barrier11,
          barrier12, barrier13, barrier14, barrier15, commentCount, cardView, likeCheckbox,
          optionsButton, playButton, postCommentContainer, postDescription, postLikeContainer,
          postPrivacy, postPublishTime, postVideoContainer, postVideoThumbnail, publisherName,
          publisherProfileImage, publisherVerified);
    }
    // Reached only through a break. id then names the first absent view in lookup order, for
    // example post_video_thumbnail when everything before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
