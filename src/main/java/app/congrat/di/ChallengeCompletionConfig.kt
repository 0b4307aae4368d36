/*
 * Carries a completed challenge's id, English name, share image and optional next challenge as a
 * Serializable value, so it can be put into a fragment's argument Bundle.
 */
package app.congrat.di

import com.norvolio.wannawell.domain.model.completion.NextChallenge
import domain.completion.CompletionModel
import java.io.Serializable

data class ChallengeCompletionConfig(
    val challengeId: String,
    val challengeName: String,
    val shareImage: String,
    val nextChallenge: NextChallenge?
) : Serializable {
    companion object Factory {
        /**
         * Copies the model's fields one to one; a null nextChallenge stays null, which makes the
         * dialog show its short description.
         */
        fun fromModel(model: CompletionModel): ChallengeCompletionConfig =
            ChallengeCompletionConfig(
                challengeId = model.completedChallengeId,
                challengeName = model.completedChallengeNameEn,
                shareImage = model.shareImage,
                nextChallenge = model.nextChallenge
            )
    }
}
