/*
 * Implements the challenge repository by sending GraphQL queries and mutations through the
 * safeQuery and safeMutation wrappers it inherits from SafeWebRepository, then mapping the
 * response data into domain models. Most fields fall back to empty strings, false or empty lists,
 * so a partial response still produces a model. The local challenge, program and serial sources
 * are updated after server calls: abandonment, completion and enrollment change local state only
 * when their call succeeds. Enrolled ids are read from the local source first, and they are
 * rebuilt from the suggested challenges plus the mini challenges when none are stored. A block of
 * one-line overrides at the end exposes the same operations under the other names the interface
 * declares.
 */
package app.challenge.repository

import about.AboutChallenge
import app.challenge4.toChallengeContent
import articlemapping.toArticle
import badgemapping.toEarnedBadge
import challenges.Challenge
import challenges.ChallengeDetail
import app.challenge4.ChallengeState
import challenges.GoalChallenges
import app.challenge4.GoalContent
import app.challenge4.MajorChallenge
import challenge.store.ChallengeLocalSource
import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.domain.model.completion.NextChallenge
import app.common.TimeOfDay
import app.community.Community
import domain.completion.CompletionModel
import app.content.Target
import app.content.Tier
import app.extensions.isNotEmptyCollection
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.orEmptyList
import app.extensions.orFalse
import app.extensions.orZero
import app.extensions.toUnitResult
import goal.Goal
import app.graphql.ExtendChallengeMutation
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetChallengeActiveDayQuery
import app.graphql.GetChallengeProgressListQuery
import app.graphql.GetChallengeProgressQuery
import app.graphql.GetChallengeUserInputsQuery
import app.graphql.GetCompletedChallengesQuery
import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.GetFavoriteChallengeListQuery
import app.result.convertFavoriteEntries
import app.graphql.GetGoalContentsQuery
import app.graphql.GetGoalsQuery
import app.content2.FAQ
import app.graphql.GetSuggestedChallengesQuery
import app.result.mapCoreItem
import app.graphql.PassiveChallengeDetailQuery
import app.graphql.ProgressChallengeAbandonMutation
import app.graphql.ProgressChallengeMutation
import app.graphql.SelectTaskMutation
import app.graphql.GetSelectionTaskListQuery
import app.graphql.SetFavoriteChallengeMutation
import app.graphql.SetReplyUserInputMutation
import app.graphql.SetSuggestedTasksMutation
import app.graphql.SubmitAbandonFeedbackMutation
import recipemapping.toRecipeType
import mappers.toChallenges
import mappers.toGoalChallenges
import mappers.toGoalMiniChallenges
import mappers.toGoalPrograms
import mappers.toGoalSeries
import mappers.toMajorChallenges
import mappers.toMiniChallenges
import mappers.toPrograms
import mappers.toSectionDetails
import challenges.ChallengeGoalInfo
import mappers.toSeries
import mapping.toGoal
import mapping.toGoalInputs
import mapping.toGoals
import mapping.toTag
import app.challenge.data.ValsaRioRepository
import data.repository2.SafeWebRepository
import org.json.JSONArray
import app.passive.PassiveChallenge
import app.profile.ProfileViewModel2 as UserProfileUseCase
import app.program.ProgramLocalSource
import recipemapping.toRecipe
import serial.SerialLocalSource
import app.network.GraphqlClient as WebService
import app.challenge3.TaskMapper
import progress.parse.ProgressParser
import tasks.Task
import app.model.ChallengeProgressionStatus
import app.model.RecipeFilter as GoalFilterInput
import app.model.NextType
import app.model.TaskProgressionInput
import app.model.UserInputReplyInput
import app.model.UserInputReplyType
import app.profile3.UserLocalDataSource
import userinput.UserInputMapper

/**
 * Challenge repository backed by the GraphQL web service and the local challenge, program and
 * serial caches.
 */
class ChallengeRepositoryImpl(
    webService: WebService,
    private val userProfileUseCase: UserProfileUseCase,
    private val userLocalDataSource: UserLocalDataSource,
    private val valsaRioRepository: ValsaRioRepository,
    private val challengeLocalSource: ChallengeLocalSource,
    private val programLocalSource: ProgramLocalSource,
    private val serialLocalSource: SerialLocalSource,
    private val taskMapper: TaskMapper,
) : SafeWebRepository(webService), ChallengeRepository {

  // Flattens the non-empty content groups of one goal into a single list.
  private fun collectChallenges(item: GetGoalChallengeContentsQuery.GetContent?): List<Challenge> {
    // A null group yields an empty list; fetchDistinctChallenges passes nulls straight in and then
    // drops the empty results with its own isNotEmpty filter.
    if (item == null) return emptyList()
    val challenges = item.contents?.challenges?.toChallenges().orEmpty()
    val miniChallenges = item.contents?.miniChallenges?.toMiniChallenges().orEmpty()
    val programs = item.contents?.programs?.toPrograms().orEmpty()
    val series = item.contents?.series?.toSeries().orEmpty()
    // The result keeps the kind order challenges, mini challenges, programs, series. For example,
    // two challenges and one series flatten to three items, with the series last.
    return listOf(challenges, miniChallenges, programs, series).filter { it.isNotEmpty() }.flatten()
  }

  /**
   * Same merge as collectChallenges, but for the single-goal query, so it uses the goal-specific
   * mappers; null data gives an empty list.
   */
  private fun collectGoalChallenges(data: GetGoalContentsQuery.Data?): List<Challenge> {
    val challenges = data?.contents?.challenges?.toGoalChallenges().orEmpty()
    val miniChallenges = data?.contents?.miniChallenges?.toGoalMiniChallenges().orEmpty()
    val programs = data?.contents?.programs?.toGoalPrograms().orEmpty()
    val series = data?.contents?.series?.toGoalSeries().orEmpty()
    return listOf(challenges, miniChallenges, programs, series).filter { it.isNotEmpty() }.flatten()
  }


  /**
   * Returns the raw query result; loadTasks reads its userInputs to mark answered tasks.
   */
  override suspend fun fetchChallengeUserInputs(challengeId: String) =
      safeQuery(GetChallengeUserInputsQuery(challengeId))

  /**
   * Returns the raw progress data; countCompletedTasks and fetchProgramDayCount send this same
   * query on their own.
   */
  override suspend fun fetchChallengeProgress(challengeId: String) =
      safeQuery(GetChallengeProgressQuery(challengeId))

  /**
   * A missing passiveChallenge still yields a PassiveChallenge, with empty id and text, false
   * flags and no video.
   */
  override suspend fun fetchPackageDetails(challengeId: String): Result<PassiveChallenge> =
      safeQuery(PassiveChallengeDetailQuery(challengeId)).map { data ->
        val details = data.passiveChallenge
        // A video is built only when a URL exists; the thumbnail may stay null.
        val video =
            details?.videoUrl?.let { videoUrl ->
              Video(videoUrl, thumbnail = data.passiveChallenge?.videoThumbnail)
            }
        val sections = data.toSectionDetails()
        // The FAQ entries are written to a JSON array string and read back by Gson as FAQ objects.
        // Any exception during that round trip is printed and gives an empty list, so a bad FAQ
        // payload does not fail the whole result.
        val benefits: List<FAQ> =
            try {
              val collection = details?.faqs?.filterNotNull().orEmpty()
              Gson().fromJson(
                  JSONArray(collection).toString(),
                  object : TypeToken<List<FAQ>>() {}.type,
              )
            } catch (e: Exception) {
              println("error parsing json into list, reason: ${e.message}")
              emptyList()
            }
        // Null tags are dropped, and null names become empty strings that the last filter then
        // removes.
        val tags =
            details?.tags
                ?.filterNotNull()
                ?.map { tag -> tag.name.orEmpty() }
                .orEmpty()
                .filter { tag -> tag.isNotEmpty() }
        // The survey flag is true when surveyQuestions is a non-empty collection. canJoin defaults
        // to true when joinStatus or its flag is missing, while the join message stays nullable.
        PassiveChallenge(
            details?.id.orEmpty(),
            details?.title.orEmpty(),
            details?.subtitle.orEmpty(),
            details?.description.orEmpty(),
            details?.bannerImage.orEmpty(),
            details?.isFavorited.orFalse(),
            details?.premium.orFalse(),
            sections,
            benefits,
            video,
            details?.surveyQuestions.isNotEmptyCollection(),
            details?.joinStatus?.canJoin ?: true,
            tags,
            details?.joinStatus?.message,
        )
      }

  /**
   * Builds the detail in two steps: the first map turns the active-detail data into a
   * ChallengeDetail, and the second attaches tasks, because loadTasks needs the already mapped
   * challenge.
   */
  override suspend fun fetchChallengeDetail(challengeId: String): Result<ChallengeDetail> {
    val response = fetchActiveChallengeDetail(challengeId)
    // The second map runs only when this result is a success, so response.getOrThrow() there
    // returns the data and does not throw.
    return response
        .map { data ->
          val challenge = data.challenge
          val tags = challenge?.tags?.filterNotNull()?.map { it.toTag() }.orEmpty()
          // Unlike the other lists, authors has no orEmpty fallback and reaches AboutChallenge as
          // null when benefits are missing.
          val authors = challenge?.benefits?.filterNotNull()?.map { it.mapCoreItem() }
          val articles =
              challenge?.resources?.articles?.filterNotNull()?.map { it.toArticle() }.orEmpty()
          // These mappers are called without a safe call on a nullable receiver, so they are
          // extensions declared on nullable types.
          val sections = challenge?.recommendedPrograms.toPrograms()
          val steps = challenge?.recommendedChallenges.toMajorChallenges()
          val tips = challenge?.recommendedMiniChallenges.toMiniChallenges()
          val recipes =
              challenge?.resources?.recipes?.filterNotNull()?.map { it.toRecipe() }.orEmpty()
          val workouts =
              challenge?.resources?.recipeTypes?.filterNotNull()?.map { it.toRecipeType() }.orEmpty()
          // Same FAQ round trip as in fetchPackageDetails; a parsing exception yields an empty
          // list instead of failing the detail.
          val benefits: List<FAQ> =
              try {
                Gson().fromJson(
                    JSONArray(challenge?.faqs?.filterNotNull()).toString(),
                    object : TypeToken<List<FAQ>>() {}.type,
                )
              } catch (e: Exception) {
                println("error parsing json into list, reason: ${e.message}")
                emptyList()
              }
          // The about section is always marked Tier.Major and isActive = true, because this path
          // reads only the active-challenge query.
          val aboutChallenge =
              AboutChallenge(
                  challenge?.id.orEmpty(),
                  challenge?.title.orEmpty(),
                  challenge?.description.orEmpty(),
                  tags.map { it.name },
                  benefits,
                  Tier.Major,
                  authors,
                  articles,
                  sections,
                  steps,
                  tips,
                  workouts,
                  recipes,
                  isActive = true,
              )
          // The summary model is fixed to ChallengeState.Current and Tier.Major; its tags are
          // mapped again from the raw data rather than reusing the tags list.
          val majorChallenge =
              MajorChallenge(
                  challenge?.id.orEmpty(),
                  challenge?.title.orEmpty(),
                  challenge?.subtitle.orEmpty(),
                  challenge?.shortDescription.orEmpty(),
                  challenge?.bannerImage.orEmpty(),
                  challenge?.premium.isTrue(),
                  challenge?.featured.isTrue(),
                  challenge?.tags?.filterNotNull()?.map { it.toTag() }.orEmpty(),
                  ChallengeState.Current,
                  Tier.Major,
              )
          // Extra information entries are converted with toString, and goals without a name are
          // skipped.
          val goalContent =
              ChallengeGoalInfo(
                  challenge?.extraInformationsTitle.orEmpty(),
                  challenge?.extraInformations?.filterNotNull()?.map { it.toString() }.orEmpty(),
                  challenge?.goals?.mapNotNull { it?.name }.orEmpty(),
              )
          // The community is present only when the response carries one; its missing fields become
          // empty strings.
          val community =
              challenge?.community?.let {
                Community(it.id.orEmpty(), it.name.orEmpty(), it.en_name.orEmpty(), it.image.orEmpty())
              }
          // The cached flag is read from the local source while mapping. The task list is given in
          // the following copy step, once loadTasks has run.
          ChallengeDetail(
              aboutChallenge,
              emptyList(),
              majorChallenge,
              goalContent,
              isChallengeCached(challengeId),
              community,
              challenge?.isFavorited.isTrue(),
              challenge?.abandonmentPage?.toChallengeContent(),
          )
        }
        .map { detail ->
          detail.copy(tasks = loadTasks(challengeId, response.getOrThrow(), detail.challenge))
        }
  }

  // Maps the challenge tasks and swaps in the answered variant of tasks the user already replied to.
  private suspend fun loadTasks(
      challengeId: String,
      data: GetActiveChallengeDetailQuery.Data,
      challenge: Challenge,
  ): List<Task> {
    // Tasks are mapped from the raw task list; a null list maps as empty.
    val tasks = taskMapper.mapTasks(data.challenge?.tasks.orEmptyList(), challenge)
    val result = tasks.toMutableList()
    // If the user-input query fails or has no userInputs, the plain mapped tasks are returned
    // unchanged.
    val userInputs = fetchChallengeUserInputs(challengeId).getOrNull()?.userInputs ?: return result
    // A failure while extracting answered ids counts as nothing answered.
    val answeredIds = UserInputMapper.answeredTaskIds(userInputs).getOrElse { emptyList() }
    // Replacing by index keeps the task order. For example, tasks [a, b, c] with answered ids {b}
    // become [a, b.answered(), c].
    tasks.forEachIndexed { index, task ->
      if (answeredIds.contains(task.id)) {
        result[index] = task.answered()
      }
    }
    return result
  }

  /**
   * Runs the rebuild of enrolled ids and discards the returned list.
   */
  override suspend fun syncEnrolledChallengeIds() {
    refreshEnrolledChallengeIds()
  }

  /**
   * A response without goals yields an empty list, not a failure.
   */
  override suspend fun fetchGoals() =
      safeQuery(GetGoalsQuery()).map { data -> data.goals?.toGoals().orEmpty() }

  /**
   * Uses CACHE_FIRST. A null filter is sent as an absent field through presentIfNotNull.
   */
  override suspend fun fetchDistinctChallenges(filter: String?): Result<List<Challenge>> =
      safeQuery(
              GetGoalChallengeContentsQuery(
                  Optional.present(GoalFilterInput(Optional.presentIfNotNull(filter)))
              ),
              WebService.FetchPolicy.CACHE_FIRST,
          )
          .map { data ->
            data.items
                ?.map { item -> collectChallenges(item) }
                .orEmpty()
                .filter { it.isNotEmpty() }
                .flatten()
          }
          .map { challenges -> challenges.distinctBy { it.id } }

  /**
   * Writes the given ids through challengeLocalSource.saveIds.
   */
  override suspend fun saveEnrolledIds(ids: List<String>) {
    challengeLocalSource.saveIds(ids)
  }

  /**
   * Sends the reply as is and returns the mutation data.
   */
  override suspend fun submitAnswer(
      challengeId: String,
      inputId: String,
      type: UserInputReplyType,
      reply: UserInputReplyInput,
  ) = safeMutation(SetReplyUserInputMutation(challengeId, inputId, type, reply))

  /**
   * The active day is read first and sent as the counter; if that progress query fails, the
   * counter is 0.
   */
  override suspend fun abandonChallenge(challengeId: String): Result<Unit> {
    val counter = countCompletedTasks(challengeId)
    return safeMutation(
            ProgressChallengeAbandonMutation(
                challengeId,
                Optional.present(ChallengeProgressionStatus.Abandon),
                counter,
            )
        )
        .map {
          // These local calls run only inside map, so a failed mutation leaves the local challenge
          // entry untouched.
          challengeLocalSource.removeChallenge(challengeId)
          challengeLocalSource.deleteChallenge(challengeId)
        }
  }

  /**
   * Uses CACHE_FIRST for one goal. distinctBy keeps the first occurrence, so an id repeated across
   * content kinds appears once, in its first position.
   */
  override suspend fun fetchProgramChallenges(goal: Goal, filter: String?): Result<List<Challenge>> =
      safeQuery(
              GetGoalContentsQuery(
                  goal.id,
                  Optional.present(GoalFilterInput(Optional.presentIfNotNull(filter))),
              ),
              WebService.FetchPolicy.CACHE_FIRST,
          )
          .map { data -> collectGoalChallenges(data) }
          .map { challenges -> challenges.distinctBy { it.id } }

  /**
   * No fetch policy is passed, so the wrapper's default applies.
   */
  override suspend fun fetchActiveChallengeDetail(challengeId: String) =
      safeQuery(GetActiveChallengeDetailQuery(challengeId))

  /**
   * Answers synchronously from the local challenge source, without a network call.
   */
  override fun isChallengeCached(challengeId: String): Boolean =
      challengeLocalSource.isCached(challengeId)

  /**
   * When FinishedId is null, the result is Success(null) rather than a failure.
   */
  override suspend fun fetchCurrentChallenge(): Result<CompletionModel?> =
      safeQuery(GetCompletedChallengesQuery())
          .map { completion ->
            completion.completedChallenge?.FinishedId?.let { challengeId ->
              CompletionModel(
                  completedChallengeId = challengeId,
                  completedChallengeNameEn = completion.completedChallenge?.FinishedEnName.orEmpty(),
                  shareImage = completion.completedChallenge?.FinishedImageSquare.orEmpty(),
                  completedChallengeName = completion.completedChallenge?.FinishedName.orEmpty(),
                  nextChallenge = completion.toNextChallenge(),
                  earnedBadge = completion.completedChallenge?.badge?.toEarnedBadge(),
              )
            }
          }
          .onSuccess { result ->
            // Drop the completed challenge from the local caches
            result?.completedChallengeId?.let { completedId ->
              challengeLocalSource.removeChallenge(completedId)
              // The same finished id is removed from the challenge, program and serial caches,
              // because the finished item may be any of those kinds.
              programLocalSource.removeProgram(completedId)
              serialLocalSource.removeSerial(completedId)
            }
          }

  /**
   * Only a null from the local source triggers a network rebuild; a stored empty list is returned
   * as is.
   */
  override suspend fun getEnrolledChallengeIds(): List<String> =
      challengeLocalSource.getEnrolledIds() ?: refreshEnrolledChallengeIds()

  /**
   * Returns null when the next id or type is missing, or when the type is the generated UNKNOWN__
   * value.
   */
  private fun GetCompletedChallengesQuery.Data.toNextChallenge(): NextChallenge? =
      this.completedChallenge
          ?.let { finished ->
            val id = finished.nextId ?: return@let null
            val kind = finished.nextType ?: return@let null
            if (kind == NextType.UNKNOWN__) return@let null
            NextChallenge(
                challengeId = id,
                challengeNameEn = finished.nextEnName.orEmpty(),
                challengeName = finished.nextName.orEmpty(),
                challengeType =
                    when (kind) {
                      // A challenge maps to Tier.Major, a program to an item target and a series
                      // to a group target, all carrying the next id; any other value falls back to
                      // Tier.Major.
                      NextType.challenge -> Tier.Major
                      NextType.program -> Target.ItemTarget(id)
                      NextType.series -> Target.GroupTarget(id)
                      else -> Tier.Major
                    },
            )
          }

  // Rebuilds the enrolled ids from the suggested and mini challenges and stores them locally.
  private suspend fun refreshEnrolledChallengeIds(): List<String> {
    // A failure from either source counts as an empty list, so ids are still stored. For example,
    // suggested [p1, p2] plus mini [m1] store [p1, p2, m1].
    val enrolled = refreshPrograms().getOrDefault(emptyList()).map { it.id }
    val miniChallenges =
        valsaRioRepository.getMiniChallenges().getOrDefault(emptyList()).map { it.id }
    val ids = enrolled + miniChallenges
    challengeLocalSource.storeEnrolledIds(ids)
    return ids
  }

  /**
   * Uses the progress activeDay as the count; a missing value or a failed query gives 0.
   */
  suspend fun countCompletedTasks(challengeId: String): Int =
      safeQuery(GetChallengeProgressQuery(challengeId))
          .map { data -> data.getChallengeProgress?.activeDay.orZero() }
          .getOrDefault(0)

  /**
   * Returns the raw progress list; getActiveChallengeIds parses it into challenge ids.
   */
  override suspend fun fetchChallengeDays() = safeQuery(GetChallengeProgressListQuery())

  /**
   * Sends a Finished status with completedAt and the current active-day counter.
   */
  override suspend fun submitChallengeCompletion(
      challengeId: String,
      completedAt: String,
  ): Result<Unit> {
    val counter = countCompletedTasks(challengeId)
    return safeMutation(
            ProgressChallengeMutation(
                challengeId,
                Optional.present(
                    TaskProgressionInput(
                        completedAt,
                        Optional.present(ChallengeProgressionStatus.Finished),
                    )
                ),
                counter,
            )
        )
        .onSuccess { userLocalDataSource.refresh() }
        .toUnitResult()
  }

  /**
   * Sends no filter. Items whose goal is missing or maps to null are dropped, while a kept goal
   * may carry an empty challenge list.
   */
  override suspend fun fetchGoalChallengeGroups(): Result<List<GoalChallenges>> =
      safeQuery(GetGoalChallengeContentsQuery(Optional.absent())).map { data ->
        data.items
            ?.filterNotNull()
            .orEmpty()
            .map { item ->
              item.goal?.toGoal()?.let { goal -> GoalChallenges(goal, collectChallenges(item)) }
            }
            .filterNotNull()
      }

  /**
   * Reads the cached challenge list synchronously from the local source.
   */
  override fun getCachedPrograms(): List<String> = challengeLocalSource.getCachedChallenges()

  /**
   * Same as fetchProgramChallenges with no filter.
   */
  override suspend fun fetchGoalChallenges(goal: Goal): Result<List<Challenge>> =
      fetchProgramChallenges(goal, null)

  /**
   * Sends the challenge id and day count and returns the mutation data.
   */
  override suspend fun extendChallenge(challengeId: String, days: Int) =
      safeMutation(ExtendChallengeMutation(challengeId, days))

  /**
   * Sends the feedback fields in the order question, answer, challenge id, user id.
   */
  override suspend fun submitAbandonFeedback(
      question: String,
      answer: String,
      challengeId: String,
      userId: String,
  ) = safeMutation(SubmitAbandonFeedbackMutation(question, answer, challengeId, userId))

  /**
   * The selected goals are read from the profile use case on each call and sent as goal inputs;
   * the result is not stored locally.
   */
  override suspend fun refreshPrograms(): Result<List<MajorChallenge>> {
    val goals = userProfileUseCase.getSelectedGoals()
    return safeQuery(GetSuggestedChallengesQuery(Optional.present(goals.toGoalInputs()))).map {
        data ->
      data.challenges?.toMajorChallenges().orEmpty()
    }
  }

  /**
   * defaultValue covers only a missing challengeDays field; a failed query still returns a
   * failure.
   */
  override suspend fun fetchProgramDayCount(challengeId: String, defaultValue: Int): Result<Int> =
      safeQuery(GetChallengeProgressQuery(challengeId)).map { data ->
        data.getChallengeProgress?.challengeDays ?: defaultValue
      }

  /**
   * Returns the raw active-day data for the given id.
   */
  override suspend fun fetchProgramById(programId: String) =
      safeQuery(GetChallengeActiveDayQuery(programId))

  /**
   * Sends the same mutation as saveChallengeSchedule, with the preferred days always present.
   */
  override suspend fun upsertChallengeSchedule(goalId: String, preferredDowns: List<String>) =
      safeMutation(SetSuggestedTasksMutation(goalId, Optional.present(preferredDowns)))

  /**
   * Discards the mutation data and keeps only success or failure.
   */
  override suspend fun setFavorite(challengeId: String) =
      safeMutation(SetFavoriteChallengeMutation(challengeId)).toUnitResult()

  /**
   * Sends the task ids and day count, plus the time-of-day value only when one is given.
   */
  override suspend fun enrollInChallenge(
      challengeId: String,
      taskIds: List<String>,
      dayCount: Int,
      skippedMorning: String,
      timeOfDay: TimeOfDay?,
  ): Result<SelectTaskMutation.Data> {
    val result =
        safeMutation(
            SelectTaskMutation(
                challengeId,
                Optional.present(taskIds),
                Optional.present(dayCount),
                Optional.presentIfNotNull(timeOfDay?.value),
            )
        )
    // Only on success, the challenge id is appended to the list from getCachedChallenges, and the
    // result is saved through saveEnrolledIds.
    if (result.isSuccess) {
      saveEnrolledIds(challengeLocalSource.getCachedChallenges() + challengeId)
    }
    return result
  }

  /**
   * Same mutation as upsertChallengeSchedule, keyed by the given id.
   */
  override suspend fun saveChallengeSchedule(id: String, preferredDowns: List<String>) =
      safeMutation(SetSuggestedTasksMutation(id, Optional.present(preferredDowns)))

    // The names the screens and use cases call, forwarded here (no suspend defaults in the interface)
    override suspend fun sync(): Unit = syncEnrolledChallengeIds()

    /**
     * Returns the suggested challenges for the selected goals.
     */
    override suspend fun getChallenges(): Result<List<MajorChallenge>> = refreshPrograms()

    /**
     * Reads the favourite list and converts its entries with convertFavoriteEntries.
     */
    override suspend fun loadChallenges(): Result<List<Challenge>> =
        safeQuery(GetFavoriteChallengeListQuery()).map { it.getChallengeList.convertFavoriteEntries() }

    /**
     * Forwards to submitChallengeCompletion, whose second parameter is completedAt.
     */
    override suspend fun fetchChallenge(challengeId: String, taskId: String): Result<Unit> = submitChallengeCompletion(challengeId, taskId)

    /**
     * mapCatching turns a successful null completion into a failure with the message "No finished
     * challenge".
     */
    override suspend fun fetchCompletion(): Result<CompletionModel> = fetchCurrentChallenge().mapCatching { requireNotNull(it) { "No finished challenge" } }

    /**
     * Forwards to fetchGoalChallengeGroups.
     */
    override suspend fun loadGoalSections(): Result<List<GoalChallenges>> = fetchGoalChallengeGroups()

    /**
     * Forwards to fetchGoalChallenges, which sends no filter.
     */
    override suspend fun loadChallengesByGoal(goal: Goal): Result<List<Challenge>> = fetchGoalChallenges(goal)

    /**
     * Forwards the query as the filter of fetchDistinctChallenges.
     */
    override suspend fun searchChallenges(query: String?): Result<List<Challenge>> = fetchDistinctChallenges(query)

    /**
     * Forwards the query as the filter of fetchProgramChallenges.
     */
    override suspend fun searchChallengesByGoal(goal: Goal, query: String?): Result<List<Challenge>> = fetchProgramChallenges(goal, query)

    /**
     * Forwards to fetchChallengeDetail, including its task lookup.
     */
    override suspend fun getChallengeDetail(challengeId: String): Result<ChallengeDetail> = fetchChallengeDetail(challengeId)

    /** The challenges the user follows: those of the user's progress list. */
    override suspend fun getActiveChallengeIds(): List<String> = fetchChallengeDays()
        .mapCatching { data -> data.challengeProgressList?.let { ProgressParser(taskMapper).parse(it).challengeIds }.orEmpty() }
        .getOrDefault(emptyList())

    /**
     * Returns the suggested ids without storing them, unlike refreshEnrolledChallengeIds; a
     * failure yields an empty list.
     */
    override suspend fun getSuggestedChallengeIds(): List<String> = refreshPrograms().getOrDefault(emptyList()).map { it.id }

    /**
     * Forwards to fetchGoals.
     */
    override suspend fun getGoals(): Result<List<Goal>> = fetchGoals()

    /**
     * Forwards the reply to submitAnswer.
     */
    override suspend fun postUserInputReply(
        id: String,
        inputId: String,
        type: UserInputReplyType,
        reply: UserInputReplyInput,
    ): Result<SetReplyUserInputMutation.Data> = submitAnswer(id, inputId, type, reply)

    /**
     * Passes fid as the question and id as the answer to submitAbandonFeedback.
     */
    override suspend fun updateProgress(fid: String, id: String, userId: String, challengeId: String): Result<SubmitAbandonFeedbackMutation.Data> = submitAbandonFeedback(question = fid, answer = id, challengeId = challengeId, userId = userId)

    /**
     * Forwards to isChallengeCached.
     */
    override fun containsChallengeId(challengeId: String): Boolean = isChallengeCached(challengeId)

    /**
     * Forwards to saveEnrolledIds.
     */
    override suspend fun saveChallenges(ids: List<String>): Unit = saveEnrolledIds(ids)

    /**
     * Forwards to getCachedPrograms.
     */
    override fun getAllChallenges(): List<String> = getCachedPrograms()

    /**
     * Forwards to fetchChallengeDays.
     */
    override suspend fun fetchCurrentChallengeData(): Result<GetChallengeProgressListQuery.Data> = fetchChallengeDays()

    /**
     * Forwards to enrollInChallenge, with joinText in the skippedMorning position.
     */
    override suspend fun joinChallenge(
        challengeId: String,
        selectedIds: List<String>,
        challengeDays: Int,
        joinText: String,
        timeOfDay: TimeOfDay?,
    ): Result<SelectTaskMutation.Data> = enrollInChallenge(challengeId, selectedIds, challengeDays, joinText, timeOfDay)

    /**
     * The task ids are always sent as present.
     */
    override suspend fun fetchSelectionTasks(challengeId: String, taskIds: List<String>): Result<GetSelectionTaskListQuery.Data> =
        safeQuery(GetSelectionTaskListQuery(challengeId, Optional.present(taskIds)))

    /**
     * Forwards to fetchSelectionTasks and returns its query data.
     */
    override suspend fun updateTaskSelection(challengeId: String, taskIds: List<String>) = fetchSelectionTasks(challengeId, taskIds)
}
