/*
 * Holds typed references to the views of an already-inflated layout whose root is a
 * ConstraintLayout, so callers reach each child through a final field instead of repeated
 * findViewById calls. The only entry point is the static bind method. It looks up twenty children
 * by resource ID, stops at the first one that is absent, and otherwise passes them all to the
 * private constructor together with the root. Every field is final and set once in that
 * constructor, so a binding never changes after bind returns, and getRoot hands back the same root
 * that was bound.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.CommentInputView;
import com.norvolio.wannawell.ui.custom.CommentReplyFooterView;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentReplyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout so callers need no cast.
   */
  private final ConstraintLayout rootView;

  /**
   * Barrier references are required like every other child: a layout lacking any of barrier10, 11,
   * 12, 14, 15 or 16 makes bind throw.
   */
  public final Barrier barrier10;

  public final Barrier barrier11;

  public final Barrier barrier12;

  public final Barrier barrier14;

  public final Barrier barrier15;

  public final Barrier barrier16;

  public final MaterialCardView commentCard;

  public final MaterialTextView commentDate;

  public final MaterialTextView commentDescriptionReply;

  public final ImageView commentOptions;

  public final CircleImageView commentPublisherImageReply;

  public final MaterialTextView publisherName;

  public final CommentReplyFooterView replyFooter;

  public final MaterialTextView commentReplyTitle;

  /**
   * Bound from the ID constraintLayout4, not from an ID matching the field name, so search by that
   * ID when editing the layout.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView publisherVerifiedPostDetail;

  public final CommentInputView replyInput;

  public final RecyclerView rvReplyList;

  public final NestedScrollView scrollView;

  public final ContentDetailToolbar toolbar;

  /**
   * Several parameter names differ from the fields they fill: commentDescription fills
   * commentDescriptionReply, verifiedBadge fills publisherVerifiedPostDetail, and repliesList
   * fills rvReplyList. There are six Barrier and four MaterialTextView parameters, so the compiler
   * cannot catch two same-typed arguments swapped in the call from bind. Keep that call in this
   * exact order.
   */
  private CommentReplyBinding(ConstraintLayout rootView, Barrier barrier10, Barrier barrier11,
      Barrier barrier12, Barrier barrier14, Barrier barrier15, Barrier barrier16,
      MaterialCardView commentCard, MaterialTextView commentDate,
      MaterialTextView commentDescription, ImageView commentOptions, CircleImageView publisherImage,
      MaterialTextView publisherName, CommentReplyFooterView replyFooter,
      MaterialTextView replyTitle, ConstraintLayout contentLayout, ImageView verifiedBadge,
      CommentInputView replyInput, RecyclerView repliesList, NestedScrollView scrollView,
      ContentDetailToolbar toolbar) {
    this.rootView = rootView;
    this.barrier10 = barrier10;
    this.barrier11 = barrier11;
    this.barrier12 = barrier12;
    this.barrier14 = barrier14;
    this.barrier15 = barrier15;
    this.barrier16 = barrier16;
    this.commentCard = commentCard;
    this.commentDate = commentDate;
    this.commentDescriptionReply = commentDescription;
    this.commentOptions = commentOptions;
    this.commentPublisherImageReply = publisherImage;
    this.publisherName = publisherName;
    this.replyFooter = replyFooter;
    this.commentReplyTitle = replyTitle;
    this.contentLayout = contentLayout;
    this.publisherVerifiedPostDetail = verifiedBadge;
    this.replyInput = replyInput;
    this.rvReplyList = repliesList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view that must already be inflated from the matching layout and creates nothing
   * itself. The root is cast to ConstraintLayout only after all lookups succeed. A root of another
   * type that still holds every child therefore passes the checks and then fails with
   * ClassCastException at the constructor call.
   */
  public static CommentReplyBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Any failed check jumps past the return straight to the throw below. At that point id still
    // holds the ID just searched for, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.barrier10;
      // The generic lookup result is cast to the declared type at the assignment. A view found
      // under this ID but of another class therefore throws ClassCastException here instead of
      // returning null.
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

      id = R.id.comment_container_card;
      MaterialCardView commentCard = ViewBindings.findChildViewById(rootView, id);
      if (commentCard == null) {
        break missingId;
      }

      id = R.id.comment_date_reply;
      MaterialTextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.comment_description_reply;
      MaterialTextView commentDescription = ViewBindings.findChildViewById(rootView, id);
      if (commentDescription == null) {
        break missingId;
      }

      id = R.id.comment_options;
      ImageView commentOptions = ViewBindings.findChildViewById(rootView, id);
      if (commentOptions == null) {
        break missingId;
      }

      id = R.id.comment_publisher_image_reply;
      CircleImageView publisherImage = ViewBindings.findChildViewById(rootView, id);
      if (publisherImage == null) {
        break missingId;
      }

      id = R.id.comment_publisher_name_reply;
      MaterialTextView publisherName = ViewBindings.findChildViewById(rootView, id);
      if (publisherName == null) {
        break missingId;
      }

      id = R.id.comment_reply_footer_view;
      CommentReplyFooterView replyFooter = ViewBindings.findChildViewById(rootView, id);
      if (replyFooter == null) {
        break missingId;
      }

      id = R.id.comment_reply_title;
      MaterialTextView replyTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.publisher_verified_post_detail;
      ImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.reply_comment_input_view;
      CommentInputView replyInput = ViewBindings.findChildViewById(rootView, id);
      if (replyInput == null) {
        break missingId;
      }

      id = R.id.rv_reply_list;
      RecyclerView repliesList = ViewBindings.findChildViewById(rootView, id);
      if (repliesList == null) {
        break missingId;
      }

      id = R.id.scroll_view_comment_reply;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_comment_reply;
      ContentDetailToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, so every public field of the new
      // binding is non-null.
      return new CommentReplyBinding((ConstraintLayout) rootView, barrier10, barrier11, barrier12,
          barrier14, barrier15, barrier16, commentCard, commentDate, commentDescription,
          commentOptions, publisherImage, publisherName, replyFooter, replyTitle, contentLayout,
          verifiedBadge, replyInput, repliesList, scrollView, toolbar);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing
    // comment_options view yields a message ending in id/comment_options.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
