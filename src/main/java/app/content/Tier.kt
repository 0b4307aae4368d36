/*
 * A sealed, Parcelable Level hierarchy with two singleton tiers, Major and Mini.
 */
package app.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Tier: Level, Parcelable {
    @Parcelize data object Major : Tier()
    @Parcelize data object Mini : Tier()
}
