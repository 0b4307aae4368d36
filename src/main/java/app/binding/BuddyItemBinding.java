/*
 * Holds typed references to the four required children of a buddy list item and to its
 * ConstraintLayout root, so callers look each child up only once. inflate builds the view tree
 * from the item layout and passes its root to bind. bind checks each child in a fixed order and
 * either returns a filled holder or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuddyItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object as rootLayout, because bind passes the single
     * root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView buddyImage;

    @NonNull
    public final MaterialCardView buddyImageCard;

    @NonNull
    public final MaterialTextView buddyName;

    @NonNull
    public final MaterialTextView buddyScoreText;

    @NonNull
    public final ConstraintLayout rootLayout;

    private BuddyItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CircleImageView buddyImage,
            @NonNull MaterialCardView buddyImageCard,
            @NonNull MaterialTextView buddyName,
            @NonNull MaterialTextView buddyScoreText,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.buddyImage = buddyImage;
        this.buddyImageCard = buddyImageCard;
        this.buddyName = buddyName;
        this.buddyScoreText = buddyScoreText;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuddyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but with attach set to false lets the layout take its layout
        // params from parent without being added to it; the view is added below only when the
        // caller asks. parent must be non-null whenever attachToParent is true, because it is
        // dereferenced there.
        View root = inflater.inflate(R.layout.item_buddy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuddyItemBinding bind(@NonNull View rootView) {
        // The cast runs before any child lookup, so a root of another type fails with
        // ClassCastException rather than with the missing-id error.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.buddy_image;
            CircleImageView buddyImage = ViewBindings.findChildViewById(rootView, id);
            if (buddyImage == null) {
                break missingId;
            }

            id = R.id.buddy_image_card;
            MaterialCardView buddyImageCard = ViewBindings.findChildViewById(rootView, id);
            if (buddyImageCard == null) {
                break missingId;
            }

            id = R.id.buddy_name;
            MaterialTextView buddyName = ViewBindings.findChildViewById(rootView, id);
            if (buddyName == null) {
                break missingId;
            }

            id = R.id.buddy_score_text;
            MaterialTextView buddyScoreText = ViewBindings.findChildViewById(rootView, id);
            if (buddyScoreText == null) {
                break missingId;
            }

            return new BuddyItemBinding(
                    (ConstraintLayout) rootView,
                    buddyImage,
                    buddyImageCard,
                    buddyName,
                    buddyScoreText,
                    rootLayout);
        }
        // id still holds the last id tried, which is the one whose lookup returned null. For
        // example, if buddy_name is absent, the message carries that id's resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
