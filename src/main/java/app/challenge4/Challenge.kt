package app.challenge4

import android.os.Parcelable
import app.content.Tier
import app.goal.Goal

/**
 * A challenge as lists show it: a major challenge, a program or a mini challenge (ValsaRio).
 */
interface Challenge : Parcelable {
    val id: String
    val name: String
    val nameEn: String
    val shortDescription: String
    val banner: String?
    val goals: List<Goal>?
    val state: ChallengeState?
    val type: Tier
    fun isPremium(): Boolean

    /** The badge the lists show: from the state, or else premium or free. */
    val destination: app.home.ui.BadgeType
        get() = app.home.ui.BadgeType.fromState(state, isPremium())

    /** The banner and the badge, under the names the task card reads. */
    val imageUrl: String? get() = banner

    val badge: app.home.ui.BadgeType get() = destination

    /** The ids of the goals the challenge serves. */
    fun getGoalContents(): List<String> = goals?.map { it.id }.orEmpty()

    /** The ids of the goals the challenge serves, as the mini challenge checks read them. */
    fun getGoalList(): List<String> = getGoalContents()
}
