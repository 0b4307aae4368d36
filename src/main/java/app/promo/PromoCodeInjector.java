/*
 * Declares a single inject operation that takes a PromoCodeBottomSheet instance.
 */
package app.promo;

import com.norvolio.wannawell.ui.promoCode.PromoCodeBottomSheet;

public interface PromoCodeInjector {
    void inject(PromoCodeBottomSheet arg0);
}
