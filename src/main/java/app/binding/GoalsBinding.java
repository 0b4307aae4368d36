/*
 * Binds a goals screen root, a ConstraintLayout, to its recycler view, two text views and three
 * guidelines. Only bind is offered: it searches the children of the given root in a fixed order
 * and returns a holder when all six are present; otherwise it throws an exception naming the first
 * id not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoalsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are invisible layout helpers, but they are still views with ids, so they are
     * required like any other child and bind fails if one is absent.
     */
    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final RecyclerView goalsRecyclerView;

    @NonNull
    public final MaterialTextView goalsTitle;

    @NonNull
    public final MaterialTextView info;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline topGuideline;

    private GoalsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline endGuideline,
            @NonNull RecyclerView goalsRecyclerView,
            @NonNull MaterialTextView goalsTitle,
            @NonNull MaterialTextView info,
            @NonNull Guideline startGuideline,
            @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.endGuideline = endGuideline;
        this.goalsRecyclerView = goalsRecyclerView;
        this.goalsTitle = goalsTitle;
        this.info = info;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoalsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            // The id searched is goals_rv while the field is goalsRecyclerView, so looking in the
            // layout for the field's name will not find this view; the two must stay paired here.
            id = R.id.goals_rv;
            RecyclerView goalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (goalsRecyclerView == null) {
                break missingId;
            }

            id = R.id.goals_title;
            MaterialTextView goalsTitle = ViewBindings.findChildViewById(rootView, id);
            if (goalsTitle == null) {
                break missingId;
            }

            id = R.id.info;
            MaterialTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            // The cast is deferred until all lookups pass, so a root that is not a
            // ConstraintLayout fails with ClassCastException only once every child has been found.
            return new GoalsBinding((ConstraintLayout) rootView, endGuideline, goalsRecyclerView, goalsTitle, info,
                    startGuideline, topGuideline);
        }
        // Because id is assigned before each search, a missing info view produces a message with
        // info's resource name, and the lookups after it are never attempted.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
