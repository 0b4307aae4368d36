/*
 * Pairs the shared challenge adapter with the edit-challenges click callback.
 */
package app.myday2

import app.home.ui.SectionAdapter

data class ChallengeSectionArgs(
    val challengeAdapter: SectionAdapter,
    val onEditChallengesClicked: (Any?) -> Unit
)
