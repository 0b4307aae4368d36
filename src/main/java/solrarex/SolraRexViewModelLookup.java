package solrarex;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SolraRexViewModelLookup implements Factory {

    public static String getViewModelClass() {
        // Depends on the exact string in SolraRexViewModelNames, which the compiler never
        // checks.
        return Preconditions.checkNotNullFromProvides(SolraRexViewModelNames.getViewModelClassName());
    }
}
