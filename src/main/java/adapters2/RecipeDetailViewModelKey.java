/*
 * Supplies the fully qualified recipe detail view model class name for use as a key.
 */
package adapters2;

public abstract class RecipeDetailViewModelKey {
    public static String viewModelClassName() {
        return "com.norvolio.wannawell.ui.library.recipe.detail.RecipeDetailViewModel";
    }
}
