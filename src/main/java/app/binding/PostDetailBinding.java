/*
 * Binds the post detail screen's ConstraintLayout root to 28 required child views and holds them
 * as final public fields. The class offers no `inflate`, so the caller must already have inflated
 * the view tree and pass its root to `bind`. `bind` looks up each child in a fixed order. It
 * either builds the binding with every view present or throws, naming the first absent id. The
 * private constructor only stores the views `bind` hands it, so every field is set once and never
 * null.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.CommentInputView;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PostDetailBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six Barrier helpers are bound even though layout code rarely touches them; each must exist in
   * the layout or `bind` fails.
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
   * Filled from comment_input_layout_post_detail; the field uses a shorter name than the id and
   * the constructor parameter.
   */
  @NonNull
  public final CommentInputView commentInput;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * A CheckBox bound from like_button_post_detail, so it carries its own checked state; the
   * binding sets nothing on it.
   */
  @NonNull
  public final CheckBox likeButton;

  @NonNull
  public final ImageView optionsPostDetail;

  /**
   * Despite the button in its name, this is a MaterialTextView, so only text-view methods apply to
   * it.
   */
  @NonNull
  public final MaterialTextView playDetailPlayButton;

  /**
   * Filled from post_comment_count_post_detail; search by that id, not by the field name, when
   * editing the layout.
   */
  @NonNull
  public final MaterialTextView commentCount;

  @NonNull
  public final MaterialTextView postDescriptionPostDetail;

  @NonNull
  public final MaterialTextView postDetailCommentsTitle;

  @NonNull
  public final MaterialCardView postDetailContentContainer;

  @NonNull
  public final ImageView postDetailContentThumbnail;

  /**
   * Although its name says gif, the view is a LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView postDetailLoadingGif;

  @NonNull
  public final ConstraintLayout postDetailPageContentContainer;

  @NonNull
  public final MaterialCardView postDetailPostContainer;

  @NonNull
  public final LinearLayout postOnlyTextCommentContainerPostDetail;

  @NonNull
  public final LinearLayout postOnlyTextLikeContainerPostDetail;

  /**
   * Filled from post_publish_time_post_detail, and publisherName below from
   * publisher_name_post_detail; both drop the suffix the ids carry.
   */
  @NonNull
  public final MaterialTextView publishTime;

  @NonNull
  public final MaterialTextView publisherName;

  @NonNull
  public final CircleImageView publisherProfileImagePostDetail;

  @NonNull
  public final ImageView publisherVerifiedPostDetail;

  @NonNull
  public final RecyclerView rvCommentListPostDetail;

  @NonNull
  public final NestedScrollView scrollViewCommunityPostDetail;

  /**
   * A ContentDetailToolbar bound from toolbar_post_detail.
   */
  @NonNull
  public final ContentDetailToolbar toolbar;

  /**
   * Parameters are named after the ids, while several fields use shorter names. Values reach
   * fields strictly by position, for example postCommentCountPostDetail into commentCount and
   * toolbarPostDetail into toolbar.
   */
  private PostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier10,
      @NonNull Barrier barrier11, @NonNull Barrier barrier12, @NonNull Barrier barrier14,
      @NonNull Barrier barrier15, @NonNull Barrier barrier16,
      @NonNull CommentInputView commentInputLayoutPostDetail,
      @NonNull ConstraintLayout constraintLayout4, @NonNull CheckBox likeButtonPostDetail,
      @NonNull ImageView optionsPostDetail, @NonNull MaterialTextView playDetailPlayButton,
      @NonNull MaterialTextView postCommentCountPostDetail,
      @NonNull MaterialTextView postDescriptionPostDetail,
      @NonNull MaterialTextView postDetailCommentsTitle,
      @NonNull MaterialCardView postDetailContentContainer,
      @NonNull ImageView postDetailContentThumbnail,
      @NonNull LottieAnimationView postDetailLoadingGif,
      @NonNull ConstraintLayout postDetailPageContentContainer,
      @NonNull MaterialCardView postDetailPostContainer,
      @NonNull LinearLayout postOnlyTextCommentContainerPostDetail,
      @NonNull LinearLayout postOnlyTextLikeContainerPostDetail,
      @NonNull MaterialTextView postPublishTimePostDetail,
      @NonNull MaterialTextView publisherNamePostDetail,
      @NonNull CircleImageView publisherProfileImagePostDetail,
      @NonNull ImageView publisherVerifiedPostDetail,
      @NonNull RecyclerView rvCommentListPostDetail,
      @NonNull NestedScrollView scrollViewCommunityPostDetail,
      @NonNull ContentDetailToolbar toolbarPostDetail) {
    // The constructor performs only assignments with no checks. Its non-null guarantee comes from
    // `bind` rejecting any missing view before calling it.
    this.rootView = rootView;
    this.barrier10 = barrier10;
    this.barrier11 = barrier11;
    this.barrier12 = barrier12;
    this.barrier14 = barrier14;
    this.barrier15 = barrier15;
    this.barrier16 = barrier16;
    this.commentInput = commentInputLayoutPostDetail;
    this.constraintLayout4 = constraintLayout4;
    this.likeButton = likeButtonPostDetail;
    this.optionsPostDetail = optionsPostDetail;
    this.playDetailPlayButton = playDetailPlayButton;
    this.commentCount = postCommentCountPostDetail;
    this.postDescriptionPostDetail = postDescriptionPostDetail;
    this.postDetailCommentsTitle = postDetailCommentsTitle;
    this.postDetailContentContainer = postDetailContentContainer;
    this.postDetailContentThumbnail = postDetailContentThumbnail;
    this.postDetailLoadingGif = postDetailLoadingGif;
    this.postDetailPageContentContainer = postDetailPageContentContainer;
    this.postDetailPostContainer = postDetailPostContainer;
    this.postOnlyTextCommentContainerPostDetail = postOnlyTextCommentContainerPostDetail;
    this.postOnlyTextLikeContainerPostDetail = postOnlyTextLikeContainerPostDetail;
    this.publishTime = postPublishTimePostDetail;
    this.publisherName = publisherNamePostDetail;
    this.publisherProfileImagePostDetail = publisherProfileImagePostDetail;
    this.publisherVerifiedPostDetail = publisherVerifiedPostDetail;
    this.rvCommentListPostDetail = rvCommentListPostDetail;
    this.scrollViewCommunityPostDetail = scrollViewCommunityPostDetail;
    this.toolbar = toolbarPostDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup searches below the given root. The root must be the top of the post detail
   * layout, and because of the cast at the end, a ConstraintLayout.
   */
  @NonNull
  public static PostDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each failed lookup breaks to the code after this block, with `id` holding the id just
    // searched. If barrier12 and toolbar_post_detail are both absent, only barrier12 is reported,
    // because it is searched first.
    missingId: {
      // Barriers are searched first, so a layout missing a barrier fails before any visible view
      // is checked.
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

      id = R.id.comment_input_layout_post_detail;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than the missing-view error.
      CommentInputView commentInputLayoutPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayoutPostDetail == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.like_button_post_detail;
      CheckBox likeButtonPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (likeButtonPostDetail == null) {
        break missingId;
      }

      id = R.id.options_post_detail;
      ImageView optionsPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (optionsPostDetail == null) {
        break missingId;
      }

      id = R.id.play_detail_play_button;
      MaterialTextView playDetailPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (playDetailPlayButton == null) {
        break missingId;
      }

      id = R.id.post_comment_count_post_detail;
      // Several MaterialTextView lookups follow in a row; each keeps its own id, so reordering
      // these blocks only changes which absent id gets reported first.
      MaterialTextView postCommentCountPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (postCommentCountPostDetail == null) {
        break missingId;
      }

      id = R.id.post_description_post_detail;
      MaterialTextView postDescriptionPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (postDescriptionPostDetail == null) {
        break missingId;
      }

      id = R.id.post_detail_comments_title;
      MaterialTextView postDetailCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (postDetailCommentsTitle == null) {
        break missingId;
      }

      id = R.id.post_detail_content_container;
      MaterialCardView postDetailContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (postDetailContentContainer == null) {
        break missingId;
      }

      id = R.id.post_detail_content_thumbnail;
      ImageView postDetailContentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (postDetailContentThumbnail == null) {
        break missingId;
      }

      id = R.id.post_detail_loading_gif;
      LottieAnimationView postDetailLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (postDetailLoadingGif == null) {
        break missingId;
      }

      id = R.id.post_detail_page_content_container;
      ConstraintLayout postDetailPageContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (postDetailPageContentContainer == null) {
        break missingId;
      }

      id = R.id.post_detail_post_container;
      MaterialCardView postDetailPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (postDetailPostContainer == null) {
        break missingId;
      }

      id = R.id.post_only_text_comment_container_post_detail;
      LinearLayout postOnlyTextCommentContainerPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (postOnlyTextCommentContainerPostDetail == null) {
        break missingId;
      }

      id = R.id.post_only_text_like_container_post_detail;
      LinearLayout postOnlyTextLikeContainerPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (postOnlyTextLikeContainerPostDetail == null) {
        break missingId;
      }

      id = R.id.post_publish_time_post_detail;
      MaterialTextView postPublishTimePostDetail = ViewBindings.findChildViewById(rootView, id);
      if (postPublishTimePostDetail == null) {
        break missingId;
      }

      id = R.id.publisher_name_post_detail;
      MaterialTextView publisherNamePostDetail = ViewBindings.findChildViewById(rootView, id);
      if (publisherNamePostDetail == null) {
        break missingId;
      }

      id = R.id.publisher_profile_image_post_detail;
      CircleImageView publisherProfileImagePostDetail = ViewBindings.findChildViewById(rootView, id);
      if (publisherProfileImagePostDetail == null) {
        break missingId;
      }

      id = R.id.publisher_verified_post_detail;
      ImageView publisherVerifiedPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (publisherVerifiedPostDetail == null) {
        break missingId;
      }

      id = R.id.rv_comment_list_post_detail;
      // Only the RecyclerView is located here; `bind` sets no adapter or layout manager on it.
      RecyclerView rvCommentListPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentListPostDetail == null) {
        break missingId;
      }

      id = R.id.scroll_view_community_post_detail;
      NestedScrollView scrollViewCommunityPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCommunityPostDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_post_detail;
      // This is the last lookup. Even when every earlier view is present, a missing toolbar still
      // means no binding is built.
      ContentDetailToolbar toolbarPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPostDetail == null) {
        break missingId;
      }

      // Arguments must match the constructor parameter order exactly. Six adjacent Barrier
      // parameters and many MaterialTextView ones share types, so a swap would compile and
      // silently bind the wrong view to a field.
      return new PostDetailBinding((ConstraintLayout) rootView, barrier10, barrier11, barrier12,
          barrier14, barrier15, barrier16, commentInputLayoutPostDetail, constraintLayout4,
          likeButtonPostDetail, optionsPostDetail, playDetailPlayButton, postCommentCountPostDetail,
          postDescriptionPostDetail, postDetailCommentsTitle, postDetailContentContainer,
          postDetailContentThumbnail, postDetailLoadingGif, postDetailPageContentContainer,
          postDetailPostContainer, postOnlyTextCommentContainerPostDetail,
          postOnlyTextLikeContainerPostDetail, postPublishTimePostDetail, publisherNamePostDetail,
          publisherProfileImagePostDetail, publisherVerifiedPostDetail, rvCommentListPostDetail,
          scrollViewCommunityPostDetail, toolbarPostDetail);
    }
    // Reached only after a break; `id` is the id that was not found, converted to its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers see a missing view as that
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
