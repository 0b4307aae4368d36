/*
 * Binds a notification list item to typed references for its header row, title, body, clock text,
 * image and image container, and dot view, plus constraint helpers: a barrier, a flow and two
 * guidelines. inflate builds the item layout, optionally adds it to a parent, and hands the root
 * to bind. bind checks thirteen child ids in a fixed order and takes the root itself as notifRoot.
 * It returns a holder only when all of them are found; otherwise it throws with the resource name
 * of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding implements ViewBinding {

    /**
     * rootView and notifRoot hold the same object, because bind passes the cast root for both
     * arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by the id barrier3, not by the field name.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialTextView dotView;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Flow and Barrier are ConstraintLayout helpers that are still views with ids, so a missing
     * one fails bind just as a visible child would.
     */
    @NonNull
    public final ConstraintLayout flowHeader;

    @NonNull
    public final Flow flowView;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final MaterialTextView notifBody;

    @NonNull
    public final MaterialTextView notifClock;

    @NonNull
    public final ConstraintLayout notifRoot;

    @NonNull
    public final MaterialTextView notifTitle;

    @NonNull
    public final ShapeableImageView notificationImage;

    @NonNull
    public final MaterialCardView notificationImageContainer;

    @NonNull
    public final MaterialTextView notificationSourceTitleText;

    @NonNull
    public final Guideline startGuideline;

    /**
     * Takes notifTitle before notifRoot. Their types differ, so passing them in swapped order is a
     * compile error rather than a silent mix-up.
     */
    private NotificationItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier,
            @NonNull MaterialTextView dotView,
            @NonNull Guideline endGuideline,
            @NonNull ConstraintLayout flowHeader,
            @NonNull Flow flowView,
            @NonNull LinearLayout linearLayout4,
            @NonNull MaterialTextView notifBody,
            @NonNull MaterialTextView notifClock,
            @NonNull MaterialTextView notifTitle,
            @NonNull ConstraintLayout notifRoot,
            @NonNull ShapeableImageView notificationImage,
            @NonNull MaterialCardView notificationImageContainer,
            @NonNull MaterialTextView notificationSourceTitleText,
            @NonNull Guideline startGuideline) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.dotView = dotView;
        this.endGuideline = endGuideline;
        this.flowHeader = flowHeader;
        this.flowView = flowView;
        this.linearLayout4 = linearLayout4;
        this.notifBody = notifBody;
        this.notifClock = notifClock;
        this.notifRoot = notifRoot;
        this.notifTitle = notifTitle;
        this.notificationImage = notificationImage;
        this.notificationImageContainer = notificationImageContainer;
        this.notificationSourceTitleText = notificationSourceTitleText;
        this.startGuideline = startGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent without
        // adding it; the view is added separately, and only when requested. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw here, after the root may already have been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order below, not the field order, decides which id is reported when
            // several are missing.
            id = R.id.barrier3;
            // findChildViewById returns a generic type, so the assignment casts the result. A view
            // with this id but of another class throws ClassCastException instead of reaching the
            // break.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.dot_view;
            MaterialTextView dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.flow_header;
            ConstraintLayout flowHeader = ViewBindings.findChildViewById(rootView, id);
            if (flowHeader == null) {
                break missingId;
            }

            id = R.id.flow_view;
            Flow flowView = ViewBindings.findChildViewById(rootView, id);
            if (flowView == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.notif_body;
            MaterialTextView notifBody = ViewBindings.findChildViewById(rootView, id);
            if (notifBody == null) {
                break missingId;
            }

            id = R.id.notif_clock;
            MaterialTextView notifClock = ViewBindings.findChildViewById(rootView, id);
            if (notifClock == null) {
                break missingId;
            }

            id = R.id.notif_title;
            MaterialTextView notifTitle = ViewBindings.findChildViewById(rootView, id);
            if (notifTitle == null) {
                break missingId;
            }

            // The cast sits among the lookups, so it runs only after the first nine succeed. A
            // root that is not a ConstraintLayout then fails with ClassCastException instead of
            // reporting a later missing id.
            ConstraintLayout notifRoot = (ConstraintLayout) rootView;

            id = R.id.notification_image;
            ShapeableImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
            if (notificationImage == null) {
                break missingId;
            }

            id = R.id.notification_image_container;
            MaterialCardView notificationImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (notificationImageContainer == null) {
                break missingId;
            }

            id = R.id.notification_source_title_text;
            MaterialTextView notificationSourceTitleText = ViewBindings.findChildViewById(rootView, id);
            if (notificationSourceTitleText == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            return new NotificationItemBinding(
                    notifRoot,
                    barrier,
                    dotView,
                    endGuideline,
                    flowHeader,
                    flowView,
                    linearLayout4,
                    notifBody,
                    notifClock,
                    notifTitle,
                    notifRoot,
                    notificationImage,
                    notificationImageContainer,
                    notificationSourceTitleText,
                    startGuideline);
        }
        // id holds the last value assigned before the break. For example, an absent
        // notification_image is reported even if start_guideline is also missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
