/*
 * Assigns the given Scheduler2 to the PromoCodeFragment's scheduler field, supplying it from
 * outside the fragment.
 */
package app.promo;

import com.norvolio.wannawell.ui.promoCode.PromoCodeFragment;

import scheduling.Scheduler2;

public abstract class CorporateCodeBinder {
    public static void setViewModel(PromoCodeFragment targetObject, Scheduler2 viewModel) {
        targetObject.scheduler = viewModel;
    }
}
