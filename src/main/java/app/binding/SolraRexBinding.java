/*
 * Holds the views of a section rooted in a ConstraintLayout: a title, a description, a text view
 * named seeAllButton, a recycler and two guidelines. bind, the only factory, checks six child ids
 * in order and returns a holder when all of them exist. Otherwise it throws a NullPointerException
 * naming the first missing id. Every field is final and assigned once in the private constructor,
 * so a holder never changes which views it points to.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class SolraRexBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootLayout;

    public final MaterialTextView description;

    public final Guideline endGuideline;

    /**
     * Filled from the view with id guided_content_recycler.
     */
    public final RecyclerView rvSolraRex;

    /**
     * The cast requires the view at see_all_button to be a MaterialTextView or subclass, otherwise
     * bind throws ClassCastException.
     */
    public final MaterialTextView seeAllButton;

    public final Guideline startGuideline;

    public final MaterialTextView title;

    private SolraRexBinding(ConstraintLayout rootLayout, MaterialTextView description,
             Guideline endGuideline, RecyclerView guidedRecycler, MaterialTextView seeAllButton,
             Guideline startGuideline, MaterialTextView title) {
        this.rootLayout = rootLayout;
        this.description = description;
        this.endGuideline = endGuideline;
        this.rvSolraRex = guidedRecycler;
        this.seeAllButton = seeAllButton;
        this.startGuideline = startGuideline;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }


    public static SolraRexBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // If start_guideline is the only absent id, the scan passes four checks, breaks with id at
        // R.id.start_guideline and never looks up title.
        missingId: {
            id = R.id.description;
            MaterialTextView description = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.end_guideline;
            Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.guided_content_recycler;
            RecyclerView guidedRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guidedRecycler == null) {
                break missingId;
            }

            id = R.id.see_all_button;
            MaterialTextView seeAllButton = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seeAllButton == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The ConstraintLayout cast of the root happens only after all six lookups pass.
            return new SolraRexBinding((ConstraintLayout) rootView, description, endGuideline,
                    guidedRecycler, seeAllButton, startGuideline, title);
        }
        // id still holds the failing lookup, and getResourceName turns it into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
