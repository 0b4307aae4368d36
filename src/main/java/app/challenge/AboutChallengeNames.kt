package app.challenge

import android.os.Parcelable
import app.challenge4.ChallengeBenefit
import app.groups.IncludedTaskGroups
import app.home.ui.SectionListItem
import app.challenge.toChallengeModel as mapToUiModel

/** The about model under the name the screens use. */
typealias AboutChallengeUiModel = AboutChallengeUIModel

/** The about mapping as the screens call it. */
object AboutChallengeMapper {
    fun toChallengeModel(about: AboutChallenge): AboutChallengeUiModel = about.mapToUiModel()
}

@Suppress("UNCHECKED_CAST")
private fun <T> parcelCreator(type: Class<T>): Parcelable.Creator<T> =
    type.getField("CREATOR").get(null) as Parcelable.Creator<T>

// The creators the parcelize plugin gives these classes, for the about model's parcel reader.
val ChallengeBenefit.Companion.CREATOR: Parcelable.Creator<ChallengeBenefit>
    get() = parcelCreator(ChallengeBenefit::class.java)
val SectionListItem.Companion.CREATOR: Parcelable.Creator<SectionListItem>
    get() = parcelCreator(SectionListItem::class.java)
val IncludedTaskGroups.Companion.CREATOR: Parcelable.Creator<IncludedTaskGroups>
    get() = parcelCreator(IncludedTaskGroups::class.java)
