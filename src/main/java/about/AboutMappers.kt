package about

import app.challenge.AboutChallengeMapper
import app.challenge.AboutChallengeUiModel

/** The about section's UI model (the same mapping the challenge screens use). */
fun AboutChallenge.toChallengeModel(): AboutChallengeUiModel = AboutChallengeMapper.toChallengeModel(this)
