/*
 * Gives generated query data and domain constructors the names and parameter orders the repository
 * code reads. Extension properties alias query fields, and wrapper functions forward their
 * arguments to the real constructors or mappers unchanged. The only added logic is the
 * null-benefit placeholder and the task parsing.
 */
package app.home

import app.challenge.AboutChallenge as ChallengeAbout
import app.challenge3.TaskMapper
import app.challenge4.Challenge
import app.challenge4.ChallengeBenefit
import app.challenge4.ChallengeState
import app.challenge4.JoinStatus
import app.challenge4.Program as ChallengeProgram
import app.challenge6.toArticle
import app.content.Target
import app.content2.FAQ
import app.graphql.GetArticleDetailQuery
import app.graphql.GetChallengeSurveyQuery
import app.graphql.GetProgramDetailQuery
import app.graphql.GetSurveyRecommendChallengeQuery
import app.network.GenderConverter
import app.result.mapUnitItem as mapBenefit
import com.norvolio.wannawell.domain.model.challenge.program.PassiveProgramDetail as ProgramDetail

/** The query fields and models under the names HomeRepositoryImpl reads. */
internal val GetSurveyRecommendChallengeQuery.Data.challenge3 get() = getChallenge
/**
 * Both aliases have the same name shape but resolve to the getChallenge field of two different
 * queries.
 */
internal val GetChallengeSurveyQuery.Data.challenge4 get() = getChallenge
internal val GetArticleDetailQuery.Data.article get() = getArticle
internal val GetProgramDetailQuery.Data.program get() = getProgram

/**
 * Forwards the article straight to toArticle, so the result matches whatever toArticle returns for
 * the GenderConverter.
 */
internal fun GenderConverter.toArticleDetail(article: GetArticleDetailQuery.GetArticle) = toArticle(article)

/**
 * A null benefit is replaced by a Benefit built from an empty string and three nulls before
 * mapping. The result is therefore never null, even when the query returned no benefit.
 */
internal fun app.result.ItemMapper.mapUnitItem(benefit: GetProgramDetailQuery.Benefit?): ChallengeBenefit =
    (benefit ?: GetProgramDetailQuery.Benefit("", null, null, null)).mapBenefit()


/** Survey tasks arrive as JSON objects; surveyDay says whether passive tasks are dropped. */
internal fun TaskMapper.mapTasks(tasks: List<Any?>?, day: Challenge, surveyDay: Boolean) =
    tasks.parseTasks(surveyDay).mapNotNull { mapTask(it, day) }

/**
 * A null task list is passed through as the receiver to TaskFilter.parseTasksFromJson, and
 * filterPassive is forwarded unchanged. mapTasks then drops every task for which mapTask returns
 * null.
 */
private fun List<Any?>?.parseTasks(filterPassive: Boolean) = tasks.support.TaskFilter.parseTasksFromJson(this, filterPassive)

/** The program models under the parameter names loadProgram passes. */
internal fun AboutChallenge(
    challengeId: String, title: String, description: String, goals: List<String>?, faq: List<FAQ>,
    challengeType: Target, benefits: List<ChallengeBenefit>?, active: Boolean,
) = ChallengeAbout(challengeId, title, description, goals, faq, challengeType, benefits, isActive = active)

/**
 * Arguments are passed positionally, so this order must stay aligned with ChallengeProgram's
 * constructor.
 */
internal fun Program(
    id: String, name: String, shortDescription: String, banner: String, premium: Boolean, featured: Boolean,
    type: Target, state: ChallengeState, includedChallengeCount: Int,
) = ChallengeProgram(id, name, shortDescription, banner, premium, featured, type, state, includedChallengeCount)

/**
 * Forwards all five arguments positionally to the domain constructor; reordering either side would
 * silently swap the two Boolean values.
 */
internal fun PassiveProgramDetail(
    summary: ChallengeAbout, challenge: ChallengeProgram, type: Boolean, joinStatus: JoinStatus, hasPurchased: Boolean,
) = ProgramDetail(summary, challenge, type, joinStatus, hasPurchased)

/**
 * The task argument is bound by name to associatedCountdownTask; the other three are passed
 * positionally.
 */
internal fun Answer(id: String, answer: String, action: survey.model.HomeAction, task: app.challenge.model.CountDownTask?) =
    survey.model.Answer(id, answer, action, associatedCountdownTask = task)

