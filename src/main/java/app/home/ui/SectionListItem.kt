/*
 * Holds one home-section entry that can be written to a Parcel or through Java serialization. Its
 * type is either Other or a challenge section that carries a tier. A second constructor takes the
 * same values in a different order and maps them onto the primary fields.
 */
package app.home.ui

import android.os.Parcelable
import app.content.Tier
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class SectionListItem(
    val id: String,
    val title: String,
    val nameEn: String,
    val description: String,
    val imageUrl: String,
    val badgeState: BadgeType,
    val isPremium: Boolean,
    val sectionItemType: SectionItemType = SectionItemType.Other
) : Serializable, Parcelable {

    /** The content mappers build items under these names: titleEn, media, badge and type. */
    constructor(
        id: String,
        title: String,
        titleEn: String,
        description: String,
        media: String,
        isPremium: Boolean,
        badge: BadgeType,
        type: SectionItemType = SectionItemType.Other,
    ) : this(id, title, titleEn, description, media, badge, isPremium, type)

    /**
     * Null for Other; only a ChallengeSection type yields a tier.
     */
    val challengeType: Tier?
        get() = (sectionItemType as? SectionItemType.ChallengeSection)?.challengeType

    companion object
}

/**
 * Both implementations are parcelable, so the item's type field can be written along with the rest
 * of the item.
 */
sealed interface SectionItemType : Parcelable, Serializable {
    @Parcelize
    data class ChallengeSection(val challengeType: Tier) : SectionItemType

    @Parcelize
    data object Other : SectionItemType
}
