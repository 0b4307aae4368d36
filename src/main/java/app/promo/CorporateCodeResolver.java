/*
 * Passes the corporate code view-model class name through b_2.c and casts the result to String.
 */
package app.promo;

import ul.b_2;

import wl.a_2;

public  abstract class CorporateCodeResolver implements a_2 {
    public static String resolve() {
        return (String) b_2.c(CorporateCodeClassName.getViewModelClassName());
    }
}
