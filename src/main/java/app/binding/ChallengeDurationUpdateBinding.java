/*
 * Wraps the views of a challenge duration update screen, whose root is a LinearLayout, in one
 * object with a final field for each required child. Callers can inflate the layout through either
 * inflate overload, and both end in bind, or they can pass an existing root straight to bind. bind
 * looks up six children by id in order and throws a NullPointerException naming the first one it
 * cannot find, so a holder is returned only when all six are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class ChallengeDurationUpdateBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootLayout;

    public final MaterialButton countNextButton;

    public final MaterialTextView dayAmounthDescriptorHtmlText;

    public final FrameLayout frameContainer;

    /**
     * Looked up under R.id.inner_constraint and cast to the custom toolbar view, so the view at
     * that id must be of that class.
     */
    public final ContentDetailToolbar innerToolbar;

    public final MaterialTextView questionCountText;

    public final RecyclerView horizontalPickerRecycler;

    private ChallengeDurationUpdateBinding(LinearLayout rootLayout,
             MaterialButton countNextButton, MaterialTextView dayAmountDescriptorText,
             FrameLayout frameContainer, ContentDetailToolbar innerToolbar,
             MaterialTextView questionCountText, RecyclerView horizontalPickerRecycler) {
        this.rootLayout = rootLayout;
        this.countNextButton = countNextButton;
        this.dayAmounthDescriptorHtmlText = dayAmountDescriptorText;
        this.frameContainer = frameContainer;
        this.innerToolbar = innerToolbar;
        this.questionCountText = questionCountText;
        this.horizontalPickerRecycler = horizontalPickerRecycler;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }


    @androidx.annotation.NonNull
    public static ChallengeDurationUpdateBinding inflate(
            @androidx.annotation.NonNull
            LayoutInflater inflater
    ) {
        // Passes no parent and no attach step, so the root gets no layout params from a container
        // and is left unattached.
        return inflate(inflater, null, false);
    }


    @androidx.annotation.NonNull
    public static ChallengeDurationUpdateBinding inflate(
            @androidx.annotation.NonNull
            LayoutInflater inflater,
            @androidx.annotation.Nullable
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the root's layout params suit it, and attaching is left to
        // the next step. Inflating with attach set to true would return the parent instead of the
        // inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_challenge_duration_update, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }


    @androidx.annotation.NonNull
    public static ChallengeDurationUpdateBinding bind(
            @androidx.annotation.NonNull
            View rootView
    ) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.count_next;
            MaterialButton countNextButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countNextButton == null) {
                break missingId;
            }

            // If this view is missing after the button was found, id stays at
            // R.id.day_amounth_descriptor_html_text and the four later lookups are skipped.
            id = R.id.day_amounth_descriptor_html_text;
            MaterialTextView dayAmountDescriptorText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dayAmountDescriptorText == null) {
                break missingId;
            }

            id = R.id.frame_rv;
            FrameLayout frameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.inner_constraint;
            ContentDetailToolbar innerToolbar = (ContentDetailToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (innerToolbar == null) {
                break missingId;
            }

            id = R.id.question_count;
            MaterialTextView questionCountText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (questionCountText == null) {
                break missingId;
            }

            id = R.id.rv_horizontal_picker;
            RecyclerView horizontalPickerRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (horizontalPickerRecycler == null) {
                break missingId;
            }

            // The LinearLayout cast is checked only here, after all six lookups succeed.
            return new ChallengeDurationUpdateBinding((LinearLayout) rootView, countNextButton,
                    dayAmountDescriptorText, frameContainer, innerToolbar, questionCountText,
                    horizontalPickerRecycler);
        }
        // Uses the id left by the failing check to build a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
