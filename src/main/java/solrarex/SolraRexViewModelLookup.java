package solrarex;

import ul.b_2;
import wl.a_2;

public abstract class SolraRexViewModelLookup implements a_2 {

    public static String getViewModelClass() {
        // Depends on the exact string in SolraRexViewModelNames, which the compiler never
        // checks.
        return b_2.c(SolraRexViewModelNames.getViewModelClassName());
    }
}
