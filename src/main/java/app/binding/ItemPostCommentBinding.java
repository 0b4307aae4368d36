/*
 * Binds one comment item of a post. inflate builds item_post_comment for a parent, and bind looks
 * up six barriers, the reply footer, the options icon, the description, publish time and publisher
 * name texts, the profile image, the verified icon, the replies list and the reply toggle. It then
 * builds a binding with the MaterialCardView root. The root is stored twice, as rootView and as
 * commentsCardView, because the card itself fills the role of that named view rather than being
 * found as a child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.CommentReplyFooterView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPostCommentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barriers only steer ConstraintLayout positioning, yet bind requires each of the six, so a
   * layout that drops any one of them fails to bind even if no code reads the field.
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
  public final Barrier barrier16;

  /**
   * Exposed as replyFooter though bound from comment_reply_footer_view; its type is the custom
   * CommentReplyFooterView, so the layout must use that class under that id.
   */
  @NonNull
  public final CommentReplyFooterView replyFooter;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it, so
   * getRoot and commentsCardView return one and the same card.
   */
  @NonNull
  public final MaterialCardView commentsCardView;

  @NonNull
  public final ImageView optionsCommunityPostCommentItem;

  @NonNull
  public final MaterialTextView postCommentDescription;

  @NonNull
  public final MaterialTextView postPublishTimeCommunityPostCommentItem;

  @NonNull
  public final MaterialTextView publisherNameCommunityPostCommentItem;

  /**
   * The profile picture is a CircleImageView; the typed lookup throws ClassCastException if the
   * layout puts another view class under that id.
   */
  @NonNull
  public final CircleImageView publisherProfileImageCommunityPostCommentItem;

  @NonNull
  public final ImageFilterView publisherVerifiedIconCommunityPostCommentItem;

  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final AppCompatToggleButton toggleReplyButton;

  private ItemPostCommentBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier10,
      @NonNull Barrier barrier11, @NonNull Barrier barrier12, @NonNull Barrier barrier14,
      @NonNull Barrier barrier15, @NonNull Barrier barrier16,
      @NonNull CommentReplyFooterView commentReplyFooterView,
      @NonNull MaterialCardView commentsCardView, @NonNull ImageView optionsCommunityPostCommentItem,
      @NonNull MaterialTextView postCommentDescription,
      @NonNull MaterialTextView postPublishTimeCommunityPostCommentItem,
      @NonNull MaterialTextView publisherNameCommunityPostCommentItem,
      @NonNull CircleImageView publisherProfileImageCommunityPostCommentItem,
      @NonNull ImageFilterView publisherVerifiedIconCommunityPostCommentItem,
      @NonNull RecyclerView rvReplies, @NonNull AppCompatToggleButton toggleReplyButton) {
    this.rootView = rootView;
    this.barrier10 = barrier10;
    this.barrier11 = barrier11;
    this.barrier12 = barrier12;
    this.barrier14 = barrier14;
    this.barrier15 = barrier15;
    this.barrier16 = barrier16;
    this.replyFooter = commentReplyFooterView;
    this.commentsCardView = commentsCardView;
    this.optionsCommunityPostCommentItem = optionsCommunityPostCommentItem;
    this.postCommentDescription = postCommentDescription;
    this.postPublishTimeCommunityPostCommentItem = postPublishTimeCommunityPostCommentItem;
    this.publisherNameCommunityPostCommentItem = publisherNameCommunityPostCommentItem;
    this.publisherProfileImageCommunityPostCommentItem = publisherProfileImageCommunityPostCommentItem;
    this.publisherVerifiedIconCommunityPostCommentItem = publisherVerifiedIconCommunityPostCommentItem;
    this.rvReplies = rvReplies;
    this.toggleReplyButton = toggleReplyButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // attachment then happens only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before looking it up, so a break carries the failing id out; with
    // the footer and the toggle both missing, only comment_reply_footer_view is reported because
    // it is checked first.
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

      id = R.id.barrier16;
      Barrier barrier16 = ViewBindings.findChildViewById(rootView, id);
      if (barrier16 == null) {
        break missingId;
      }

      id = R.id.comment_reply_footer_view;
      CommentReplyFooterView commentReplyFooterView = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyFooterView == null) {
        break missingId;
      }

      // The card is the layout root, so it is taken by casting rootView rather than searched for,
      // since ViewBindings.findChildViewById looks only below the root. This cast runs before the
      // remaining lookups, so a non-card root fails with ClassCastException even when a later view
      // is also missing.
      MaterialCardView commentsCardView = (MaterialCardView) rootView;

      id = R.id.options_community_post_comment_item;
      ImageView optionsCommunityPostCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (optionsCommunityPostCommentItem == null) {
        break missingId;
      }

      id = R.id.post_comment_description;
      MaterialTextView postCommentDescription = ViewBindings.findChildViewById(rootView, id);
      if (postCommentDescription == null) {
        break missingId;
      }

      id = R.id.post_publish_time_community_post_comment_item;
      MaterialTextView postPublishTimeCommunityPostCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (postPublishTimeCommunityPostCommentItem == null) {
        break missingId;
      }

      id = R.id.publisher_name_community_post_comment_item;
      MaterialTextView publisherNameCommunityPostCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (publisherNameCommunityPostCommentItem == null) {
        break missingId;
      }

      id = R.id.publisher_profile_image_community_post_comment_item;
      CircleImageView publisherProfileImageCommunityPostCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (publisherProfileImageCommunityPostCommentItem == null) {
        break missingId;
      }

      id = R.id.publisher_verified_icon_community_post_comment_item;
      ImageFilterView publisherVerifiedIconCommunityPostCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (publisherVerifiedIconCommunityPostCommentItem == null) {
        break missingId;
      }

      id = R.id.rv_replies;
      RecyclerView rvReplies = ViewBindings.findChildViewById(rootView, id);
      if (rvReplies == null) {
        break missingId;
      }

      id = R.id.toggle_reply_button;
      AppCompatToggleButton toggleReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleReplyButton == null) {
        break missingId;
      }

      // rootView is cast again here and passed next to commentsCardView, so the constructor
      // receives the same card for both parameters.
      return new ItemPostCommentBinding((MaterialCardView) rootView, barrier10, barrier11,
          barrier12, barrier14, barrier15, barrier16, commentReplyFooterView, commentsCardView,
          optionsCommunityPostCommentItem, postCommentDescription,
          postPublishTimeCommunityPostCommentItem, publisherNameCommunityPostCommentItem,
          publisherProfileImageCommunityPostCommentItem,
          publisherVerifiedIconCommunityPostCommentItem, rvReplies, toggleReplyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
