/*
 * Returns the fully qualified corporate code view-model class name as a constant string.
 */
package app.promo;

public abstract class CorporateCodeClassName {
    public static String getViewModelClassName() {
        return "com.norvolio.wannawell.ui.promoCode.CorporateCodeViewModel";
    }
}
