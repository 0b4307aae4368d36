/*
 * Binds a sleep progress view, rooted at a ConstraintLayout, to two progress bars, their frame
 * container and a weekday label. bind looks up the four children in a fixed order and returns a
 * holder only when all of them exist; otherwise it throws an exception naming the first id not
 * found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SleepProgressBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * sleepProgressBar and sleepProgressBarNoncomplete are distinct lookups under different ids.
     * Each must resolve to a ProgressBar, or the typed assignment throws ClassCastException.
     */
    @NonNull
    public final ProgressBar sleepProgressBar;

    @NonNull
    public final FrameLayout sleepProgressBarContainer;

    @NonNull
    public final ProgressBar sleepProgressBarNoncomplete;

    @NonNull
    public final MaterialTextView weekDayNameText;

    private SleepProgressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar sleepProgressBar,
            @NonNull FrameLayout sleepProgressBarContainer,
            @NonNull ProgressBar sleepProgressBarNoncomplete,
            @NonNull MaterialTextView weekDayNameText) {
        this.rootView = rootView;
        this.sleepProgressBar = sleepProgressBar;
        this.sleepProgressBarContainer = sleepProgressBarContainer;
        this.sleepProgressBarNoncomplete = sleepProgressBarNoncomplete;
        this.weekDayNameText = weekDayNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepProgressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block, skipping the constructor and
        // reaching the throw with id set to that lookup's id.
        missingId: {
            id = R.id.sleep_progress_bar;
            ProgressBar sleepProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (sleepProgressBar == null) {
                break missingId;
            }

            id = R.id.sleep_progress_bar_container;
            FrameLayout sleepProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (sleepProgressBarContainer == null) {
                break missingId;
            }

            id = R.id.sleep_progress_bar_noncomplete;
            ProgressBar sleepProgressBarNoncomplete = ViewBindings.findChildViewById(rootView, id);
            if (sleepProgressBarNoncomplete == null) {
                break missingId;
            }

            id = R.id.week_day_name_text;
            MaterialTextView weekDayNameText = ViewBindings.findChildViewById(rootView, id);
            if (weekDayNameText == null) {
                break missingId;
            }

            // The root cast comes after all four lookups, so a root that is not a ConstraintLayout
            // is reported only when every child was found.
            return new SleepProgressBinding((ConstraintLayout) rootView, sleepProgressBar, sleepProgressBarContainer,
                    sleepProgressBarNoncomplete, weekDayNameText);
        }
        // The exception is a NullPointerException carrying the resource name. For example, it
        // holds the name of week_day_name_text if only that child is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
