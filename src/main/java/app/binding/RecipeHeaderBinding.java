/*
 * Binds a header text view and an included recipe card under a ConstraintLayout root. The card
 * view is wrapped by RecipeItemBinding.bind, so this bind also depends on whatever that call
 * requires of the card view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class RecipeHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView headerText;

    /**
     * Holds the binding built from the view with ID recipe_card, not that view itself.
     */
    public final RecipeItemBinding recipeCard;
    private RecipeHeaderBinding(ConstraintLayout rootView, MaterialTextView headerText,
                                RecipeItemBinding recipeCard) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.recipeCard = recipeCard;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecipeHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.header_text;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                id = R.id.recipe_card;
                View recipeCard = ViewBindings.findChildViewById(rootView, id);
                if (recipeCard != null) {
                    // Runs only after both lookups succeed. Any exception it raises passes through
                    // this method unchanged instead of reaching the throw below.
                    RecipeItemBinding binding_recipeCard = RecipeItemBinding.bind(recipeCard);
                    return new RecipeHeaderBinding((ConstraintLayout) rootView, headerText,
                            binding_recipeCard);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
