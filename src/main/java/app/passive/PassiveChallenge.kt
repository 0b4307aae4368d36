/*
 * Data model of one passive challenge: its names, description and image, its favorite, premium,
 * survey and join flags, its benefits, FAQ and goals, and an optional video and join status
 * message.
 */
package app.passive

import com.norvolio.wannawell.domain.model.Video
import app.challenge4.ChallengeBenefit
import app.content2.FAQ

data class PassiveChallenge(
    val id: String,
    val name: String,
    val enName: String,
    val description: String,
    val image: String,
    val isFavorite: Boolean,
    val isPremium: Boolean,
    val benefits: List<ChallengeBenefit>,
    val faq: List<FAQ>,
    val video: Video?,
    val hasSurvey: Boolean,
    val joinable: Boolean,
    val goals: List<String>,
    val joinStatusMessage: String?,
)
