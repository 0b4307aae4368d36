/*
 * Binds a comments screen: a ConstraintLayout root with a custom toolbar row holding a back
 * button, a title and a community avatar, a RecyclerView of comments, a comment input container
 * and a custom loading view. bind resolves eight views in id-name order, which differs from field
 * order, and builds the binding only when all are found. The constructor arguments are then passed
 * in field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.CommentInputView;
import com.norvolio.wannawell.ui.custom.LoadingView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class PostCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final CommentInputView commentInput;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final CircleImageView postCommunityImage;

  /**
   * Typed as ConstraintLayout, so the view under content_detail_toolbar must be a ConstraintLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentToolbar;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final LoadingView privatePostLoadingView;

  /**
   * Several fields come from ids with other names: contentToolbar from content_detail_toolbar,
   * commentContainer from private_post_comment_container, commentInput from
   * private_post_comment_input and commentsList from rv_private_post_comments; postCommunityImage
   * arrives as the parameter communityImage.
   */
  private PostCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout commentContainer, @NonNull CommentInputView commentInput,
      @NonNull RecyclerView commentsList, @NonNull CircleImageView communityImage,
      @NonNull ConstraintLayout contentToolbar, @NonNull MaterialTextView pageTitle,
      @NonNull LoadingView privatePostLoadingView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.commentContainer = commentContainer;
    this.commentInput = commentInput;
    this.commentsList = commentsList;
    this.postCommunityImage = communityImage;
    this.contentToolbar = contentToolbar;
    this.pageTitle = pageTitle;
    this.privatePostLoadingView = privatePostLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostCommentsBinding bind(@NonNull View rootView) {
    // Every lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run alphabetically by id, so with every view missing the message names back_button
      // first.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_detail_toolbar;
      ConstraintLayout contentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contentToolbar == null) {
        break missingId;
      }

      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.post_community_image;
      CircleImageView communityImage = ViewBindings.findChildViewById(rootView, id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.private_post_comment_container;
      ConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.private_post_comment_input;
      CommentInputView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.private_post_loading_view;
      LoadingView privatePostLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (privatePostLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_private_post_comments;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      // Arguments are reordered into constructor order here; commentContainer and contentToolbar
      // are both ConstraintLayout, so swapping them would still compile but would put each view in
      // the other's field.
      return new PostCommentsBinding((ConstraintLayout) rootView, backButton, commentContainer,
          commentInput, commentsList, communityImage, contentToolbar, pageTitle,
          privatePostLoadingView);
    }
    // getResourceName gives the package:id/name form, for example
    // package:id/rv_private_post_comments when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
