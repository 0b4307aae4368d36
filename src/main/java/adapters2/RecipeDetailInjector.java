/*
 * Contract for an injector that fills the dependencies of a RecipeDetailFragment.
 */
package adapters2;

import com.norvolio.wannawell.ui.library.recipe.detail.RecipeDetailFragment;

public interface RecipeDetailInjector {
    void injectRecipeDetailFragment(RecipeDetailFragment fragment);
}
