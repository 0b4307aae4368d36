/*
 * Declares a single inject operation that takes a PromoCodeFragment instance.
 */
package app.promo;

import com.norvolio.wannawell.ui.promoCode.PromoCodeFragment;

public interface CorporateCodeInjector {
    void inject(PromoCodeFragment arg0);
}
