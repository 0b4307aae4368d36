/*
 * Builds the title, description and cancelable flag for a congratulations dialog from string
 * resources. The corporate case is never cancelable. The promo-code case uses a description naming
 * the program when a ProgramMeta is given, and a generic coupon text when none is. Both create
 * overloads go through promoCodeCongratulations, and the second one only replaces the title when
 * one is passed.
 */
package app.congrat.di

import android.content.Context
import android.text.SpannableString
import app.challenge4.ProgramMeta
import app.extensions.getColorFromAttr
import app.extensions.spannableString
import com.norvolio.wannawell.R
import java.io.Serializable

data class CongratulationsConfig(val title: String, val description: CharSequence, val isCancelable: Boolean) : Serializable {
    companion object {
        /**
         * The name is put into the corporate description; the dialog can't be cancelled.
         */
        fun corporateJoined(context: Context, name: String): CongratulationsConfig = CongratulationsConfig(
                title = context.getString(R.string.congratulations),
                description = context.getString(R.string.corporate_joined_description, name),
                isCancelable = false
        )

        /**
         * Formats the coupon description with the program name, then asks colorText to color that
         * name with the colorPrimary attribute's color.
         */
        private fun buildPromoCodeSpan(context: Context, programMeta: ProgramMeta): SpannableString =
                context.getString(R.string.coupon_code_guided_content_description, programMeta.name).spannableString {
                    colorText(programMeta.name, getColorFromAttr(context, R.attr.colorPrimary))
                }

        /**
         * A non-null ProgramMeta gives the program-specific description, and null gives the
         * generic coupon text; both use the promo title and the caller's cancelable flag.
         */
        fun promoCodeCongratulations(context: Context, isCancelable: Boolean, programMeta: ProgramMeta?): CongratulationsConfig = programMeta?.let {
            CongratulationsConfig(
                    title = context.getString(R.string.promo_code_congratulations_title),
                    description = buildPromoCodeSpan(context, it).toString(),
                    isCancelable = isCancelable
            )
        } ?: CongratulationsConfig(
                title = context.getString(R.string.promo_code_congratulations_title),
                description = context.getString(R.string.coupon_code_congratulations_description),
                isCancelable = isCancelable
        )

        /** The paywall's and the code screen's dialog after a code is applied. */
        fun create(context: Context, defaultMessage: Boolean, programMeta: ProgramMeta?): CongratulationsConfig =
                promoCodeCongratulations(context, defaultMessage, programMeta)

        /**
         * The code screen's dialog after an offer code: the coupon texts, under [title] when one is
         * given. The dialog has one icon, so [shouldChangeIcon] changes nothing.
         */
        fun create(ctx: Context, shouldChangeIcon: Boolean, title: String?): CongratulationsConfig =
                promoCodeCongratulations(ctx, false, null).let { if (title != null) it.copy(title = title) else it }

        /**
         * Sets the serialVersionUID that Java serialization checks when it reads an instance back.
         */
        private const val serialVersionUID = 10001L
    }
}
