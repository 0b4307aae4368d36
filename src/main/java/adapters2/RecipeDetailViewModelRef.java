package adapters2;

import checks.Preconditions;

import modules.Module;

public abstract class RecipeDetailViewModelRef implements Module {
    /**
     * A null name is rejected here by checkNotNull rather than handed on.
     */
    public static String resolveViewModelClassName() {
        return Preconditions.checkNotNull(RecipeDetailViewModelKey.viewModelClassName());
    }
}
