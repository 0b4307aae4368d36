/*
 * Passes ReferencesViewModelKey's class name to b_2.c and casts the result to String.
 */
package app.profile2;

import ul.b_2;

import wl.a_2;

public abstract class ReferencesViewModelLookup implements a_2 {

    public static String resolveViewModelClass() {
        return (String) b_2.c(ReferencesViewModelKey.viewModelClassName());
    }
}
