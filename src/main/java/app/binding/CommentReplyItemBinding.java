/*
 * Holds the views of one comment reply row rooted in a ConstraintLayout, from layout helpers such
 * as barriers and a guideline to the image, like, text and icon views a row shows. It is built
 * either by inflate, which inflates the item layout against an optional parent and then calls
 * bind, or by bind on a view the caller already has. bind checks fifteen child ids in order and
 * throws a NullPointerException naming the first one missing. Of the sixteen public fields,
 * contentLayout alone is not looked up, because it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentReplyItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as contentLayout; both hold the root passed to bind.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The four Barrier fields map, in order, to the ids barrier10, barrier11, barrier14 and
     * barrier15.
     */
    public final Barrier firstBarrier;

    public final Barrier secondBarrier;

    public final Barrier thirdBarrier;

    public final Barrier fourthBarrier;

    public final CircleImageView commentReplyPublisherImage;

    /**
     * Typed as plain View, so whatever view class sits at first_half_line is accepted without a
     * cast; secondHalfLine is handled the same way.
     */
    public final View firstHalfLine;

    /**
     * Filled from the view with id guideline8.
     */
    public final Guideline guideline;

    public final CheckBox postCommentLikeButton;

    /**
     * Filled from R.id.post_comment_like_container_, whose name ends in an underscore, and must be
     * a LinearLayout or subclass.
     */
    public final LinearLayout likeContainer;

    public final MaterialTextView postCommentReply;

    public final MaterialTextView publishTime;

    public final MaterialTextView publisherName;

    /**
     * Not a child lookup: bind fills it with the root cast to ConstraintLayout, so it is always
     * the same object getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView replyOptions;

    public final ImageView replyPublisherVerifiedIcon;

    public final View secondHalfLine;

    private CommentReplyItemBinding(ConstraintLayout rootLayout, Barrier firstBarrier,
             Barrier secondBarrier, Barrier thirdBarrier, Barrier fourthBarrier,
             CircleImageView profileImage, View firstHalfLine, Guideline guideline,
             CheckBox likeButton, LinearLayout likeContainer, MaterialTextView replyText,
             MaterialTextView publishTime, MaterialTextView publisherName,
             ConstraintLayout contentLayout, ImageView replyOptions, ImageView verifiedIcon,
             View secondHalfLine) {
        this.rootLayout = rootLayout;
        this.firstBarrier = firstBarrier;
        this.secondBarrier = secondBarrier;
        this.thirdBarrier = thirdBarrier;
        this.fourthBarrier = fourthBarrier;
        this.commentReplyPublisherImage = profileImage;
        this.firstHalfLine = firstHalfLine;
        this.guideline = guideline;
        this.postCommentLikeButton = likeButton;
        this.likeContainer = likeContainer;
        this.postCommentReply = replyText;
        this.publishTime = publishTime;
        this.publisherName = publisherName;
        this.contentLayout = contentLayout;
        this.replyOptions = replyOptions;
        this.replyPublisherVerifiedIcon = verifiedIcon;
        this.secondHalfLine = secondHalfLine;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static CommentReplyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching is done by hand below, because
        // inflating with attach set to true would return the parent instead of the row root that
        // bind casts.
        View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CommentReplyItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // If barrier11 alone is missing, the break leaves id at R.id.barrier11 and the other
            // thirteen lookups never run.
            id = R.id.barrier10;
            Barrier firstBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstBarrier == null) {
                break missingId;
            }

            id = R.id.barrier11;
            Barrier secondBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondBarrier == null) {
                break missingId;
            }

            id = R.id.barrier14;
            Barrier thirdBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdBarrier == null) {
                break missingId;
            }

            id = R.id.barrier15;
            Barrier fourthBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fourthBarrier == null) {
                break missingId;
            }

            id = R.id.comment_reply_publisher_image;
            CircleImageView profileImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.first_half_line;
            // With no cast, this check can fail only when the view is absent, not because of its
            // class.
            View firstHalfLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstHalfLine == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.post_comment_like_button;
            CheckBox likeButton = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.post_comment_like_container_;
            LinearLayout likeContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (likeContainer == null) {
                break missingId;
            }

            id = R.id.post_comment_reply;
            MaterialTextView replyText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (replyText == null) {
                break missingId;
            }

            id = R.id.publish_time_reply_comment_item;
            MaterialTextView publishTime = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (publishTime == null) {
                break missingId;
            }

            id = R.id.publisher_name_reply_comment_item;
            MaterialTextView publisherName = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (publisherName == null) {
                break missingId;
            }

            // The root is cast here, partway through the sequence, so a root that is not a
            // ConstraintLayout throws ClassCastException before reply_comment_options and the
            // later ids are checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.reply_comment_options;
            ImageView replyOptions = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (replyOptions == null) {
                break missingId;
            }

            id = R.id.reply_publisher_verified_icon;
            ImageView verifiedIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (verifiedIcon == null) {
                break missingId;
            }

            id = R.id.second_half_line;
            View secondHalfLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondHalfLine == null) {
                break missingId;
            }

            // rootView fills two fields in effect: rootLayout here, and contentLayout through the
            // earlier cast.
            return new CommentReplyItemBinding((ConstraintLayout) rootView, firstBarrier, secondBarrier,
                    thirdBarrier, fourthBarrier, profileImage, firstHalfLine, guideline, likeButton,
                    likeContainer, replyText, publishTime, publisherName, contentLayout, replyOptions,
                    verifiedIcon, secondHalfLine);
        }
        // id still holds the failing lookup, so the message names exactly one missing view even
        // when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
