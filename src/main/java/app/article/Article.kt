/*
 * Immutable, parcelable article summary with its goals. The companion's createFromParcel hands
 * reading to readArticle. goalNames and premiumType are computed again on each access rather than
 * stored.
 */
package app.article

import android.os.Parcelable
import app.home.ui.BadgeType
import goal.Goal
import kotlinx.parcelize.Parcelize

@Parcelize
data class Article(
    val id: String,
    val name: String,
    val nameEn: String,
    val time: String,
    val thumbnail: String,
    val isPremium: Boolean,
    val goals: List<Goal>
) : Parcelable {

    /**
     * Keeps the same order as goals.
     */
    val goalNames: List<String>
        get() = goals.map { it.name }

    val premiumType: BadgeType
        get() = when (isPremium) {
            true -> BadgeType.Premium
            false -> BadgeType.Free
        }

    companion object {
        fun createFromParcel(source: android.os.Parcel): Article = readArticle(source)
    }
}
