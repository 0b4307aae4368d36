package challenges

import app.challenge.AboutChallenge
import app.challenge.model.Task2
import app.challenge4.MajorChallenge
import app.community.Community

/** What a challenge's goal is about, as the active challenge's About tab shows it. */
data class ChallengeGoalInfo(
    val title: String,
    val focusAreas: List<String>,
    val outcomes: List<String>,
)

/** A joined challenge: its about section, today's tasks, the challenge itself and its coach board. */
data class ChallengeDetail(
    val about: AboutChallenge,
    val tasks: List<Task2>,
    val challenge: MajorChallenge,
    val goalInfo: ChallengeGoalInfo?,
    val isEnrolled: Boolean,
    val coach: Community?,
    val isFavorite: Boolean = false,
    val content: app.challenge4.ChallengeContent? = null,
)
