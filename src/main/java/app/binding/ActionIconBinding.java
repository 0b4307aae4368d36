/*
 * Looks up the one required child view under a root FrameLayout and wraps both in a binding. bind
 * is the only way to create an instance, and it either returns a binding with every field set or
 * throws.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norvolio.wannawell.R;

/**
 * Binding for a FrameLayout with one required ShapeableImageView, action_icon. actionContainer is the same
 * object that getRoot returns.
 */
public final class ActionIconBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout actionContainer;

    public final ShapeableImageView actionIcon;
    private ActionIconBinding(FrameLayout rootView, FrameLayout root,
                              ShapeableImageView actionIcon) {
        this.rootView = rootView;
        this.actionContainer = root;
        this.actionIcon = actionIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Casts rootView to FrameLayout before any lookup, so a root of another type fails with
     * ClassCastException even when action_icon is present. A missing action_icon falls out of the
     * labeled block to the throw below.
     */
    public static ActionIconBinding bind(View rootView) {
        FrameLayout root = (FrameLayout) rootView;
        int id;
        missingId: {
            id = R.id.action_icon;
            ShapeableImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon != null) {
                return new ActionIconBinding((FrameLayout) rootView, root, actionIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
