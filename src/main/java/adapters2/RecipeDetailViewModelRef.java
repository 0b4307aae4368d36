/*
 * Returns the recipe detail view model class name from its key class, passed through a not-null
 * check.
 */
package adapters2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class RecipeDetailViewModelRef implements Factory {
    public static String resolveViewModelClassName() {
        return Preconditions.checkNotNull(RecipeDetailViewModelKey.viewModelClassName());
    }
}
