package app.challenge4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One benefit of a challenge; icon is filled by ChallengeBenefitsAssigner. The mappers pass the
 * description as extra.
 */
@Parcelize
data class ChallengeBenefit(
    val id: String,
    val name: String,
    val goals: List<String>,
    val extra: String,
    val image: String,
    val icon: String = "",
) : Parcelable {
    companion object
    val description: String get() = extra
}
