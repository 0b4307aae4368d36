/*
 * Binds the views of a text-only community post item, whose root is a MaterialCardView, to typed
 * fields. inflate creates the item_community_post_only_text layout and hands its root to bind.
 * bind searches that root for each required child id in a fixed order and passes the results to
 * the private constructor. The root is exposed twice, through getRoot() and through cardView. A
 * missing child stops bind at the first gap with a NullPointerException naming that id, so a
 * caller gets either every view or none.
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
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommunityPostTextItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child, so
   * changing cardView also changes the view returned by getRoot().
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * A CheckBox, so the like state is a checked or unchecked toggle held by the view itself.
   */
  @NonNull
  public final CheckBox likeButtonCommunityBoardTextItem;

  @NonNull
  public final ImageView optionsCommunityBoardTextItem;

  @NonNull
  public final MaterialTextView postCommentCountCommunityBoardTextItem;

  @NonNull
  public final MaterialTextView postDescriptionCommunityBoardTextItem;

  @NonNull
  public final LinearLayout postOnlyTextCommentContainerCommunityBoardTextItem;

  @NonNull
  public final LinearLayout postOnlyTextLikeContainerCommunityBoardTextItem;

  @NonNull
  public final MaterialTextView postPrivacyCommunityBoardTextItem;

  @NonNull
  public final MaterialTextView postPublishTimeCommunityBoardTextItem;

  @NonNull
  public final MaterialTextView publisherNameCommunityBoardTextItem;

  @NonNull
  public final CircleImageView publisherProfileImageCommunityBoardTextItem;

  @NonNull
  public final ImageView publisherVerifiedCommunityBoardTextItem;

  /**
   * bind requires all six barrier fields to exist, so removing one from the layout makes bind
   * throw, even though barriers are invisible layout helpers that draw nothing.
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
   * Private, and called only by bind once every argument has been found. Several parameters share
   * a type, so the parameter order must match the argument order in bind's return statement; a
   * swap there would still compile.
   */
  private CommunityPostTextItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull CheckBox likeButtonCommunityBoardTextItem,
      @NonNull ImageView optionsCommunityBoardTextItem,
      @NonNull MaterialTextView postCommentCountCommunityBoardTextItem,
      @NonNull MaterialTextView postDescriptionCommunityBoardTextItem,
      @NonNull LinearLayout postOnlyTextCommentContainerCommunityBoardTextItem,
      @NonNull LinearLayout postOnlyTextLikeContainerCommunityBoardTextItem,
      @NonNull MaterialTextView postPrivacyCommunityBoardTextItem,
      @NonNull MaterialTextView postPublishTimeCommunityBoardTextItem,
      @NonNull MaterialTextView publisherNameCommunityBoardTextItem,
      @NonNull CircleImageView publisherProfileImageCommunityBoardTextItem,
      @NonNull ImageView publisherVerifiedCommunityBoardTextItem, @NonNull Barrier barrier10,
      @NonNull Barrier barrier11, @NonNull Barrier barrier12, @NonNull Barrier barrier14,
      @NonNull Barrier barrier15, @NonNull Barrier barrier16) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.likeButtonCommunityBoardTextItem = likeButtonCommunityBoardTextItem;
    this.optionsCommunityBoardTextItem = optionsCommunityBoardTextItem;
    this.postCommentCountCommunityBoardTextItem = postCommentCountCommunityBoardTextItem;
    this.postDescriptionCommunityBoardTextItem = postDescriptionCommunityBoardTextItem;
    this.postOnlyTextCommentContainerCommunityBoardTextItem = postOnlyTextCommentContainerCommunityBoardTextItem;
    this.postOnlyTextLikeContainerCommunityBoardTextItem = postOnlyTextLikeContainerCommunityBoardTextItem;
    this.postPrivacyCommunityBoardTextItem = postPrivacyCommunityBoardTextItem;
    this.postPublishTimeCommunityBoardTextItem = postPublishTimeCommunityBoardTextItem;
    this.publisherNameCommunityBoardTextItem = publisherNameCommunityBoardTextItem;
    this.publisherProfileImageCommunityBoardTextItem = publisherProfileImageCommunityBoardTextItem;
    this.publisherVerifiedCommunityBoardTextItem = publisherVerifiedCommunityBoardTextItem;
    this.barrier10 = barrier10;
    this.barrier11 = barrier11;
    this.barrier12 = barrier12;
    this.barrier14 = barrier14;
    this.barrier15 = barrier15;
    this.barrier16 = barrier16;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that the returned view is the item root rather than the
   * parent, while parent still supplies layout parameters; attaching is then done by hand. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static CommunityPostTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_post_only_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CommunityPostTextItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it; full success
    // returns from inside, so the throw is reached only when a view is missing.
    missingId: {
      // Lookups run in alphabetical id order with the barriers first, and only the first missing
      // id in that order is reported. For example, if barrier12 and
      // options_community_board_text_item are both absent, the message names barrier12.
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

      // The cast needs a MaterialCardView root. It comes after the six barrier lookups, so a root
      // of the wrong type fails here with ClassCastException only if those barriers were found.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.like_button_community_board_text_item;
      CheckBox likeButtonCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (likeButtonCommunityBoardTextItem == null) {
        break missingId;
      }

      id = R.id.options_community_board_text_item;
      ImageView optionsCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (optionsCommunityBoardTextItem == null) {
        break missingId;
      }

      id = R.id.post_comment_count_community_board_text_item;
      MaterialTextView postCommentCountCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (postCommentCountCommunityBoardTextItem == null) {
        break missingId;
      }

      id = R.id.post_description_community_board_text_item;
      MaterialTextView postDescriptionCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (postDescriptionCommunityBoardTextItem == null) {
        break missingId;
      }

      id = R.id.post_only_text_comment_container_community_board_text_item;
      LinearLayout postOnlyTextCommentContainerCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (postOnlyTextCommentContainerCommunityBoardTextItem == null) {
        break missingId;
      }

      id = R.id.post_only_text_like_container_community_board_text_item;
      LinearLayout postOnlyTextLikeContainerCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (postOnlyTextLikeContainerCommunityBoardTextItem == null) {
        break missingId;
      }

      id = R.id.post_privacy_community_board_text_item;
      MaterialTextView postPrivacyCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (postPrivacyCommunityBoardTextItem == null) {
        break missingId;
      }

      id = R.id.post_publish_time_community_board_text_item;
      MaterialTextView postPublishTimeCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (postPublishTimeCommunityBoardTextItem == null) {
        break missingId;
      }

      id = R.id.publisher_name_community_board_text_item;
      MaterialTextView publisherNameCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (publisherNameCommunityBoardTextItem == null) {
        break missingId;
      }

      id = R.id.publisher_profile_image_community_board_text_item;
      CircleImageView publisherProfileImageCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (publisherProfileImageCommunityBoardTextItem == null) {
        break missingId;
      }

      id = R.id.publisher_verified_community_board_text_item;
      ImageView publisherVerifiedCommunityBoardTextItem = ViewBindings.findChildViewById(rootView, id);
      if (publisherVerifiedCommunityBoardTextItem == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, and it is the same object as
      // cardView.
      return new CommunityPostTextItemBinding((MaterialCardView) rootView, cardView,
          likeButtonCommunityBoardTextItem, optionsCommunityBoardTextItem,
          postCommentCountCommunityBoardTextItem, postDescriptionCommunityBoardTextItem,
          postOnlyTextCommentContainerCommunityBoardTextItem,
          postOnlyTextLikeContainerCommunityBoardTextItem, postPrivacyCommunityBoardTextItem,
          postPublishTimeCommunityBoardTextItem, publisherNameCommunityBoardTextItem,
          publisherProfileImageCommunityBoardTextItem, publisherVerifiedCommunityBoardTextItem,
          barrier10, barrier11, barrier12, barrier14, barrier15, barrier16);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing publisher_verified_community_board_text_item is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
