/*
 * Builds a user's day view from two GraphQL queries: one for the day's tasks split by day part,
 * and one for suggestions. Each task section is turned into a single ActiveTasksGroup through
 * TaskMapper. Suggestion data is combined with joined community boards from AccountApi and with
 * program states from ProgramChallengeResolver. fetchMyDay runs the task query first and the
 * suggestions second, and fails only when the task query fails. Any null fetch policy becomes
 * NETWORK_FIRST, and any null date becomes the current moment.
 */
package myday

import app.network.GraphqlClient
import article.toArticleList
import app.result.convertMyDayEntries as toChallengeList
import app.challenge2.ProgramChallengeResolver
import apiclient.AccountApi
import app.graphql.GetMyDayQuery
import app.graphql.GetMyDaySuggestionsQuery
import app.mapper.fromTaskResponses
import app.myday.MyDay
import app.myday.MyDaySuggestions
import app.progress.toContentList
import recipe.toRecipeList
import app.api.adapter.Tasks2
import app.challenge.model.ActiveTasksGroup
import app.challenge.model.DayPart
import app.challenge3.TaskMapper
import data.repository2.SafeWebRepository
import java.util.Date
import javax.inject.Inject

class ChallengeTaskRepository @Inject constructor(
    wannaWellAPI: GraphqlClient,
    private val challengeStateUseCase: ProgramChallengeResolver,
    private val taskMapper: TaskMapper,
    private val communityRepository: AccountApi
) : SafeWebRepository(wannaWellAPI), ChallengeTaskDataSource {

    /**
     * Wraps every mapped task in one group labelled with the day part's name, so an empty input
     * still yields a one-element list holding a group with no tasks.
     */
    private fun List<Tasks2>.groupTasks(dayPart: DayPart) =
        listOf(ActiveTasksGroup(dayPart.name, map { taskMapper.mapTaskModel(it) }, dayPart))

    private fun List<Tasks2>.toAfterMiddayGroup() = groupTasks(DayPart.AfterMidday)

    /**
     * A null result or section gives an empty list, and entries whose tasks are null are dropped
     * before grouping. The same holds for each of the other three day-part extractors.
     */
    private fun GetMyDayQuery.Data.extractAfterMiddayTasks() =
        result?.afterMidday.orEmpty().map { it?.tasks }.filterNotNull().toAfterMiddayGroup()

    private fun List<Tasks2>.toBeforeBedGroup() = groupTasks(DayPart.BeforeBed)

    private fun GetMyDayQuery.Data.extractBeforeBedTasks() =
        result?.beforeBed.orEmpty().map { it?.tasks }.filterNotNull().toBeforeBedGroup()

    private fun List<Tasks2>.toEarlyDayGroup() = groupTasks(DayPart.EarlyDay)

    private fun GetMyDayQuery.Data.extractEarlyDayTasks() =
        result?.earlyDay.orEmpty().map { it?.tasks }.filterNotNull().toEarlyDayGroup()

    /**
     * Returns the converted suggested articles, or an empty list when the suggestions or their
     * articles are null.
     */
    private fun GetMyDaySuggestionsQuery.Data.extractChallengeIds() =
        suggestions?.articles?.toArticleList().orEmpty()

    /**
     * Concatenates three resolver outputs in a fixed order: challenges, then mini challenges, then
     * programs. A null receiver, or a null list, sends an empty input to that resolver.
     */
    private suspend fun GetMyDaySuggestionsQuery.GetMyDaySuggestions?.loadTaskOverview() =
        challengeStateUseCase.resolveProgramList(this?.challenges?.toChallengeList().orEmpty()) +
                challengeStateUseCase.resolveMiniProgramList(this?.miniChallenges?.filterNotNull()?.fromTaskResponses().orEmpty()) +
                challengeStateUseCase.markProgramStates(this?.programs?.filterNotNull()?.toContentList().orEmpty())

    private fun GetMyDaySuggestionsQuery.Data.extractProgramIds() =
        suggestions?.recipes?.toRecipeList().orEmpty()

    private fun List<Tasks2>.toOthersGroup() = groupTasks(DayPart.Others)

    private fun GetMyDayQuery.Data.extractOtherTasks() =
        result?.other.orEmpty().map { it?.tasks }.filterNotNull().toOthersGroup()

    /**
     * The day's tasks in four groups: early day, after midday, before bed, others. A null date
     * asks for today.
     */
    private suspend fun fetchDayTasks(date: Date?, fetchPolicy: GraphqlClient.FetchPolicy?): Result<List<ActiveTasksGroup>> =
        safeQuery(GetMyDayQuery(date ?: Date()), fetchPolicy ?: GraphqlClient.FetchPolicy.NETWORK_FIRST).map {
            // The order of these calls fixes the group order, and each extractor adds exactly one
            // group, so a successful result always holds four groups (for example, an afterMidday
            // section with no tasks still appears, empty).
            it.extractEarlyDayTasks() + it.extractAfterMiddayTasks() + it.extractBeforeBedTasks() + it.extractOtherTasks()
        }

    override suspend fun fetchMyDay(date: Date?, fetchPolicy: GraphqlClient.FetchPolicy?): Result<MyDay> {
        val tasksResult = fetchDayTasks(date, fetchPolicy)
        // This runs after the task query, so both requests are made in sequence. A failed
        // suggestions fetch is replaced by MyDaySuggestions.default() rather than failing the day.
        val suggestionsResult = fetchSuggestions(fetchPolicy)
        val suggestions = suggestionsResult.getOrElse { MyDaySuggestions.default() }
        return tasksResult.fold(onSuccess = {
            Result.success(MyDay(it, suggestions))
        }, onFailure = {
            Result.failure(it)
        })
    }

    suspend fun fetchSuggestions(fetchPolicy: GraphqlClient.FetchPolicy?): Result<MyDaySuggestions> {
        val result = safeQuery(GetMyDaySuggestionsQuery(), fetchPolicy ?: GraphqlClient.FetchPolicy.NETWORK_FIRST)
        // A failure to load joined boards becomes an empty list, so it never fails the
        // suggestions.
        val community = communityRepository.getJoinedBoards(fetchPolicy ?: GraphqlClient.FetchPolicy.NETWORK_FIRST).getOrElse { listOf() }
        return when {
            // A failed query still yields suggestions built from the community entries alone
            result.isFailure -> Result.success(MyDaySuggestions(community))
            else -> {
                val data = result.getOrThrow()
                when {
                    else -> {
                        val challengeIds = data.extractChallengeIds()
                        val programIds = data.extractProgramIds()
                        // data.suggestions may be null here, because loadTaskOverview is declared
                        // on a nullable receiver.
                        val challenges = data.suggestions.loadTaskOverview()
                        Result.success(MyDaySuggestions(community, challengeIds, programIds, challenges))
                    }
                }
            }
        }
    }

    /**
     * Runs the same day query as fetchDayTasks, but keeps only groups whose hasDailyActiveTasks is
     * true. A query failure is passed on unchanged.
     */
    suspend fun fetchActiveDayTasks(
        date: Date?,
        fetchPolicy: GraphqlClient.FetchPolicy?
    ): Result<List<ActiveTasksGroup>> =
        safeQuery(GetMyDayQuery(date ?: Date()), fetchPolicy ?: GraphqlClient.FetchPolicy.NETWORK_FIRST).fold(onSuccess = {
            val tasks = listOf(
                it.extractEarlyDayTasks(),
                it.extractAfterMiddayTasks(),
                it.extractBeforeBedTasks(),
                it.extractOtherTasks()
            ).flatten()
            Result.success(tasks.filter { it.hasDailyActiveTasks })
        }, onFailure = {
            Result.failure(it)
        })
}
