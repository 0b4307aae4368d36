/*
 * Holds a finished challenge's ids, names and share image, plus an optional next challenge and
 * earned badge.
 */
package domain.completion

import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import com.norvolio.wannawell.domain.model.completion.NextChallenge

data class CompletionModel(
    val completedChallengeId: String,
    val completedChallengeName: String,
    val completedChallengeNameEn: String,
    val shareImage: String,
    val nextChallenge: NextChallenge?,
    val earnedBadge: EarnedBadge?
)
