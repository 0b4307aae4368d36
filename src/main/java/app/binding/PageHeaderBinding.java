/*
 * Binds a page header whose root must be a ConstraintLayout to its title text and its profile
 * avatar. bind looks up the two children in order and throws, naming the first missing id, unless
 * both are present.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ProfileAvatar;

public final class PageHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final MaterialTextView pageTitle;

    public final ProfileAvatar profileAvatar;

    private PageHeaderBinding(ConstraintLayout rootView, MaterialTextView pageTitle,
            ProfileAvatar profileAvatar, ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.pageTitle = pageTitle;
        this.profileAvatar = profileAvatar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PageHeaderBinding bind(View rootView) {
        // id records the current lookup so the failure message can name it. For example, if
        // page_title is present but profileAvatar is absent, the message reports profileAvatar.
        int id;

        id = R.id.page_title;
        MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, R.id.page_title);
        if (pageTitle != null) {
            id = R.id.profileAvatar;
            ProfileAvatar profileAvatar = ViewBindings.findChildViewById(rootView, R.id.profileAvatar);
            if (profileAvatar != null) {
                // container is the root itself, so it and the view returned by getRoot() are one object.
                ConstraintLayout container = (ConstraintLayout) rootView;

                // This line is reached only when both children exist. The root cast is repeated
                // for the rootView argument and yields the same reference as container.
                return new PageHeaderBinding((ConstraintLayout) rootView, pageTitle, profileAvatar, container);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
