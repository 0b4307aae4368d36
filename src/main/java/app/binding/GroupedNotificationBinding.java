/*
 * Binds one grouped-notification list item whose root is a SwipeLayout holding a card with four
 * text views and a delete button. inflate builds the view from item_grouped_notifcation_layout and
 * hands it to bind; bind can also be called on a view inflated elsewhere. bind resolves the six
 * children by id in order and creates the instance only when all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.swipelayout.SwipeLayout;
import com.norvolio.wannawell.R;

/** Layout resource: {@code item_grouped_notifcation_layout} */
public final class GroupedNotificationBinding implements ViewBinding {
    /**
     * The root of the item, cast to SwipeLayout in bind and returned by getRoot.
     */
    private final SwipeLayout rootView;

    /**
     * Found under R.id.item_note_card_container; the field name differs from the id.
     */
    public final MaterialCardView itemCardContainer;

    public final MaterialTextView noteBodyText;

    public final MaterialTextView noteChallengeNameText;

    public final MaterialTextView noteCreateDateText;

    public final MaterialButton noteDeleteButton;

    public final MaterialTextView noteTaskNameText;

    /**
     * Private, so every instance comes from bind with all six children already found.
     */
    private GroupedNotificationBinding(
            @NonNull final SwipeLayout rootView,
            @NonNull final MaterialCardView itemCardContainer,
            @NonNull final MaterialTextView noteBodyText,
            @NonNull final MaterialTextView noteChallengeNameText,
            @NonNull final MaterialTextView noteCreateDateText,
            @NonNull final MaterialButton noteDeleteButton,
            @NonNull final MaterialTextView noteTaskNameText) {
        this.rootView = rootView;
        this.itemCardContainer = itemCardContainer;
        this.noteBodyText = noteBodyText;
        this.noteChallengeNameText = noteChallengeNameText;
        this.noteCreateDateText = noteCreateDateText;
        this.noteDeleteButton = noteDeleteButton;
        this.noteTaskNameText = noteTaskNameText;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupedNotificationBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attach is false so the returned view is the item root itself rather than parent, which
        // bind needs; parent, when given, still supplies layout params.
        final View root = inflater.inflate(R.layout.item_grouped_notifcation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupedNotificationBinding bind(@NonNull final View rootView) {
        // Reassigned before every lookup so that a break leaves it on the id that was missing.
        int id = R.id.item_note_card_container;
        missingId: {
            final MaterialCardView itemCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemCardContainer == null) {
                break missingId;
            }
            id = R.id.note_body_text;
            final MaterialTextView noteBodyText = ViewBindings.findChildViewById(rootView, id);
            if (noteBodyText == null) {
                break missingId;
            }
            id = R.id.note_challenge_name_text;
            final MaterialTextView noteChallengeNameText = ViewBindings.findChildViewById(rootView, id);
            if (noteChallengeNameText == null) {
                break missingId;
            }
            id = R.id.note_create_date_text;
            final MaterialTextView noteCreateDateText = ViewBindings.findChildViewById(rootView, id);
            if (noteCreateDateText == null) {
                break missingId;
            }
            id = R.id.note_delete_button;
            final MaterialButton noteDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (noteDeleteButton == null) {
                break missingId;
            }
            id = R.id.note_task_name_text;
            final MaterialTextView noteTaskNameText = ViewBindings.findChildViewById(rootView, id);
            if (noteTaskNameText == null) {
                break missingId;
            }
            // All six children were found, so every public field of the new binding is non-null.
            return new GroupedNotificationBinding(
                    (SwipeLayout) rootView,
                    itemCardContainer,
                    noteBodyText,
                    noteChallengeNameText,
                    noteCreateDateText,
                    noteDeleteButton,
                    noteTaskNameText);
        }
        // Reached only when a required child view is missing
        final String resourceName = rootView.getResources().getResourceName(id);
        // For example, a missing delete button yields a message ending in id/note_delete_button.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
