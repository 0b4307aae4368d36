/*
 * Wraps an inflated favorite-recipes screen whose root must be a ConstraintLayout, giving typed
 * references to its loading view, toolbar, empty-state card and recipe list. The only way to get
 * an instance is bind. It looks up each child by id in a fixed order and throws on the first one
 * it cannot find, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;
import com.norvolio.wannawell.ui.custom.LoadingView;

public final class FavoriteRecipesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LoadingView contentLoadingView;

    public final RecyclerView rvFavoriteRecipes;

    /**
     * Holds a nested binding built by NoResultBinding.bind from the found child, not the child
     * view itself.
     */
    public final NoResultBinding noResultCard;

    public final ContentDetailToolbar toolbar;

    private FavoriteRecipesBinding(ConstraintLayout rootView, LoadingView contentLoadingView,
            ContentDetailToolbar toolbar, NoResultBinding noResultCard,
            RecyclerView favoriteRecipesList) {
        this.rootView = rootView;
        this.contentLoadingView = contentLoadingView;
        this.toolbar = toolbar;
        this.noResultCard = noResultCard;
        this.rvFavoriteRecipes = favoriteRecipesList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FavoriteRecipesBinding bind(View view) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the code
        // after the nested checks names that exact view. For example, if the loading view is found
        // but the toolbar is not, id is left at inner_constraint and the message names it.
        int id;
        id = R.id.content_loading_view;
        LoadingView contentLoadingView = ViewBindings.findChildViewById(view, R.id.content_loading_view);
        if (contentLoadingView != null) {
            id = R.id.inner_constraint;
            // The toolbar is found under the inner_constraint id, not under an id of its own.
            ContentDetailToolbar toolbar = ViewBindings.findChildViewById(view, R.id.inner_constraint);
            if (toolbar != null) {
                id = R.id.no_result_card_favorite_recipe;
                View noResult = ViewBindings.findChildViewById(view, R.id.no_result_card_favorite_recipe);
                if (noResult != null) {
                    NoResultBinding noResultCard = NoResultBinding.bind(noResult);
                    id = R.id.rv_favorite_recipes;
                    RecyclerView favoriteRecipesList = ViewBindings.findChildViewById(view, R.id.rv_favorite_recipes);
                    if (favoriteRecipesList != null) {
                        return new FavoriteRecipesBinding((ConstraintLayout) view, contentLoadingView, toolbar, noResultCard, favoriteRecipesList);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
