/*
 * Binds a section made of a header text, a header action button and a RecyclerView under a
 * ConstraintLayout root. It is used standalone through inflate or, as ProgramShowcaseBinding does,
 * on an included section view passed to bind. bind looks up its three children below the given
 * root only, so several copies of this section in one screen each resolve to their own views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

/** Layout resource: {@code section_header_list_layout} */
public final class SectionHeaderListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.header_action.
     */
    public final MaterialButton headerAction;

    public final MaterialTextView headerText;

    /**
     * Found under R.id.rv_section_list.
     */
    public final RecyclerView sectionList;

    private SectionHeaderListBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final MaterialButton headerAction,
            @NonNull final MaterialTextView headerText,
            @NonNull final RecyclerView sectionList) {
        this.rootView = rootView;
        this.headerAction = headerAction;
        this.headerText = headerText;
        this.sectionList = sectionList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionHeaderListBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.section_header_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionHeaderListBinding bind(@NonNull final View rootView) {
        // Tracks the id being sought so the exception after a break names it.
        int id = R.id.header_action;
        missingId: {
            final MaterialButton headerAction = ViewBindings.findChildViewById(rootView, id);
            if (headerAction == null) {
                break missingId;
            }
            id = R.id.header_text;
            final MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.rv_section_list;
            final RecyclerView sectionList = ViewBindings.findChildViewById(rootView, id);
            if (sectionList == null) {
                break missingId;
            }
            return new SectionHeaderListBinding(
                    (ConstraintLayout) rootView,
                    headerAction,
                    headerText,
                    sectionList);
        }
        // Reached only when a required child view is missing
        final String resourceName = rootView.getResources().getResourceName(id);
        // For example, without the list the message ends in id/rv_section_list.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
