package app.home

import app.extensions.combineLatest
import kotlinx.coroutines.flow.Flow
import survey.model.Answer

/** The answer fields under the names the survey screens read. */
internal val Answer.answerId get() = id
internal val Answer.answerText get() = answer
internal val Answer.selected get() = isSelected
internal val Answer.countdownTask get() = associatedCountdownTask

/** Pairs the latest values of both flows. */
internal fun <A, B> combineLatest(first: Flow<A>, second: Flow<B>): Flow<Pair<A, B>> = first.combineLatest(second)
