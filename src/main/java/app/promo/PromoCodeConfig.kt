package app.promo

import android.content.Context
import com.norvolio.wannawell.R
import java.io.Serializable

/**
 * Texts of the code screen and the code sheet: the corporate code (from Settings) or a coupon
 * (from Settings, the guided list and the paywall). Kept in arguments, so it is Serializable.
 */
data class PromoCodeConfig(
    val title: String,
    val header: String,
    val description: String,
    val hint: String,
    val buttonText: String,
) : Serializable {
    companion object {
        fun fromCorporateCode(context: Context) = PromoCodeConfig(
            title = context.getString(R.string.corporate_code),
            header = context.getString(R.string.corporate_code_header),
            description = context.getString(R.string.corporate_code_description),
            hint = context.getString(R.string.corporate_code),
            buttonText = context.getString(R.string.send),
        )

        fun fromCoupon(context: Context) = PromoCodeConfig(
            title = context.getString(R.string.coupon_code),
            header = context.getString(R.string.coupon_code_header),
            description = context.getString(R.string.coupon_code_description),
            hint = context.getString(R.string.coupon_code),
            buttonText = context.getString(R.string.send),
        )

        /** The coupon sheet of the guided list and the paywall. */
        fun create(context: Context) = fromCoupon(context)

        private const val serialVersionUID = 1L
    }
}
