package app.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of a piece of content: Basic or Standard, or the Tier of a challenge.
 */
sealed interface Level : Parcelable {
    @Parcelize data object Basic : Level
    @Parcelize data object Standard : Level
}
