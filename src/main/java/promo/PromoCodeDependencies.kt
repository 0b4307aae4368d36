package promo

import android.content.Context
import app.promo.PromoCodeConfig

/** What the coupon sheet needs when the paywall opens it. */
class PromoCodeDependencies(val promoCodeConfig: PromoCodeConfig) {
    companion object {
        fun create(context: Context) = PromoCodeDependencies(PromoCodeConfig.create(context))
    }
}
