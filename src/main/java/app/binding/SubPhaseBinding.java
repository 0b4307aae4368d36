/*
 * Binds one sub-phase item: a checkbox, a title, a description and a ProgressBar under a
 * ConstraintLayout root. inflate creates the view from item_sub_phase and passes it to bind, which
 * can also be called on a view inflated elsewhere. bind finds the four children by id in order and
 * constructs the instance only if all exist; the first missing id is thrown as a
 * NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

/** Layout resource: {@code item_sub_phase} */
public final class SubPhaseBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.action_checkbox.
     */
    public final MaterialCheckBox actionCheckbox;

    public final MaterialTextView phaseDescriptionText;

    /**
     * A plain ProgressBar found under R.id.phase_progress_indicator.
     */
    public final ProgressBar phaseProgressIndicator;

    public final MaterialTextView phaseTitleText;

    /**
     * Private; only bind creates instances, after all four children were found.
     */
    private SubPhaseBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final MaterialCheckBox actionCheckbox,
            @NonNull final MaterialTextView phaseDescriptionText,
            @NonNull final ProgressBar phaseProgressIndicator,
            @NonNull final MaterialTextView phaseTitleText) {
        this.rootView = rootView;
        this.actionCheckbox = actionCheckbox;
        this.phaseDescriptionText = phaseDescriptionText;
        this.phaseProgressIndicator = phaseProgressIndicator;
        this.phaseTitleText = phaseTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubPhaseBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attach is false so inflate returns the item root itself, which bind needs; parent, when
        // given, only supplies layout params here.
        final View root = inflater.inflate(R.layout.item_sub_phase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubPhaseBinding bind(@NonNull final View rootView) {
        // Holds the id being sought so a break leaves it on the missing view.
        int id = R.id.action_checkbox;
        missingId: {
            final MaterialCheckBox actionCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (actionCheckbox == null) {
                break missingId;
            }
            id = R.id.phase_description_text;
            final MaterialTextView phaseDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (phaseDescriptionText == null) {
                break missingId;
            }
            id = R.id.phase_progress_indicator;
            final ProgressBar phaseProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (phaseProgressIndicator == null) {
                break missingId;
            }
            id = R.id.phase_title_text;
            final MaterialTextView phaseTitleText = ViewBindings.findChildViewById(rootView, id);
            if (phaseTitleText == null) {
                break missingId;
            }
            // Reached only after all four lookups return views.
            return new SubPhaseBinding(
                    (ConstraintLayout) rootView,
                    actionCheckbox,
                    phaseDescriptionText,
                    phaseProgressIndicator,
                    phaseTitleText);
        }
        // Reached only when a required child view is missing
        final String resourceName = rootView.getResources().getResourceName(id);
        // For example, a missing progress bar yields a message ending in
        // id/phase_progress_indicator.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
