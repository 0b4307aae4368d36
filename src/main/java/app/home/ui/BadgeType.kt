/*
 * Defines the badge kinds a card can show, each a parcelable singleton carrying an order value,
 * with Premium and Free both at 4. The companion turns a premium flag or a challenge state into a
 * badge, and titleRes turns a badge into the string resource for its label.
 */
package app.home.ui

import android.os.Parcelable
import com.norvolio.wannawell.R
import kotlinx.parcelize.Parcelize

sealed class BadgeType(private val order: Int) : Parcelable {
    @Parcelize
    data object Featured : BadgeType(1) {
        fun featuredRes(): Int = R.string.featured

        fun editorsChoiceRes(): Int = R.string.editors_choice

        // Read as properties by BadgeTypeView and BadgeCardView.
        val featuredRes: Int get() = featuredRes()

        val editorsChoiceRes: Int get() = editorsChoiceRes()
    }

    @Parcelize
    data object Suggested : BadgeType(2)

    @Parcelize
    data object Active : BadgeType(3)

    @Parcelize
    data object Premium : BadgeType(4)

    @Parcelize
    data object Free : BadgeType(4)

    @Parcelize
    data object NoBadge : BadgeType(5)

    companion object {
        /**
         * True gives Premium and false gives Free; no other badge comes from the flag.
         */
        fun fromFlag(flag: Boolean): BadgeType = if (flag) Premium else Free

        /** The same, under the name the content mappers use. */
        fun fromPremium(isPremium: Boolean): BadgeType = fromFlag(isPremium)

        /** A challenge's badge: its state's badge, or else premium or free. */
        fun fromState(state: app.challenge4.ChallengeState?, isPremium: Boolean): BadgeType = when (state) {
            app.challenge4.ChallengeState.Featured -> Featured
            app.challenge4.ChallengeState.Suggested -> Suggested
            app.challenge4.ChallengeState.Active -> Active
            app.challenge4.ChallengeState.Premium -> Premium
            app.challenge4.ChallengeState.Free -> Free
            // With no state, the flag decides: fromState(null, true) gives Premium.
            null -> fromFlag(isPremium)
        }
    }

    fun titleRes(editorsChoiceKey: Int? = null): Int? {
        return when (this) {
            // A caller's key wins over the default, so Featured.titleRes(R.string.featured) gives
            // featured, while Featured.titleRes() gives editors_choice.
            Featured -> editorsChoiceKey ?: R.string.editors_choice
            Suggested -> R.string.suggested
            Active -> R.string.active
            Premium -> R.string.premium
            Free -> R.string.free
            // NoBadge has no label, so callers must handle a null title.
            NoBadge -> null
        }
    }
}
