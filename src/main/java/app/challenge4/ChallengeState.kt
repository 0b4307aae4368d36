/*
 * Defines the five states a challenge can be in as a closed set of singleton objects. Each one is
 * parcelable, so it can be written inside MajorChallenge's parcel. The companion getters return
 * those same singletons, so Current and ActiveState both compare equal to Active.
 */
package app.challenge4

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi is told not to generate an adapter for the parent class or for any of its cases.
 */
@Parcelize
@JsonClass(generateAdapter = false)
sealed class ChallengeState:Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = false)
    data object Featured : ChallengeState()
    @Parcelize
    @JsonClass(generateAdapter = false)
    data object Suggested : ChallengeState()

    @Parcelize
    @JsonClass(generateAdapter = false)
    data object Free : ChallengeState()

    @Parcelize
    @JsonClass(generateAdapter = false)
    data object Premium : ChallengeState()

    @Parcelize
    @JsonClass(generateAdapter = false)
    data object Active : ChallengeState()

    /** The states under the names the resolvers and screens use. */
    companion object {
        val FeaturedState: ChallengeState get() = Featured
        val SuggestedState: ChallengeState get() = Suggested
        val FreeState: ChallengeState get() = Free
        val PremiumState: ChallengeState get() = Premium
        val ActiveState: ChallengeState get() = Active

        /** The joined challenge whose detail is shown. */
        val Current: ChallengeState get() = Active
    }
}
