/*
 * Holds typed references to the views of a badges list screen whose root is a NestedScrollView.
 * The static bind method looks up four required children by resource id in a fixed order and stops
 * at the first one that is absent. It then either builds the holder or throws a
 * NullPointerException naming that id. Only bind is offered, so the caller must already have
 * inflated the layout and pass its root in; every field is final and set once in the private
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class BadgesListBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root passed to bind; getRoot hands back this same object.
     */
    private final NestedScrollView rootView;

    public final ConstraintLayout badgesListContainer;

    public final LottieAnimationView badgesLoadingGif;

    public final RecyclerView badgesRecycler;

    public final ContentDetailToolbar toolbar;

    private BadgesListBinding(NestedScrollView rootView, ConstraintLayout badgesContainer,
             LottieAnimationView badgesLoadingAnimation, RecyclerView badgesRecycler,
             ContentDetailToolbar toolbar) {
        this.rootView = rootView;
        this.badgesListContainer = badgesContainer;
        this.badgesLoadingGif = badgesLoadingAnimation;
        this.badgesRecycler = badgesRecycler;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }


    public static BadgesListBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // If only the recycler is absent, the break at its check leaves id equal to R.id.rv_badges
        // and the toolbar is never looked up.
        missingId: {
            id = R.id.badges_list_container;
            ConstraintLayout badgesContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (badgesContainer == null) {
                break missingId;
            }

            id = R.id.badges_loading_gif;
            LottieAnimationView badgesLoadingAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (badgesLoadingAnimation == null) {
                break missingId;
            }

            id = R.id.rv_badges;
            RecyclerView badgesRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (badgesRecycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ContentDetailToolbar toolbar = (ContentDetailToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found, so a root of another type
            // fails with ClassCastException instead of the missing-view error.
            return new BadgesListBinding((NestedScrollView) rootView, badgesContainer,
                    badgesLoadingAnimation, badgesRecycler, toolbar);
        }
        // getResourceName turns the int id left by the failing check into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
