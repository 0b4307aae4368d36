/*
 * Runs challenge repository calls in viewModelScope and publishes each outcome as a ViewState.
 * Each action first posts Loading and then the wrapped result. Each action has its own channel:
 * loadChallenge feeds results, fetchCharacters feeds status, and saveChallenge feeds the events
 * shared flow. The private extension functions at the end map this class's call names onto the
 * repository's own operations.
 */
package com.norvolio.wannawell.ui.challenge

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.exception.ApolloException
import app.common.TimeOfDay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.challenge.repository.ChallengeRepository
import app.onboarding.wrapResult
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.SelectTaskMutation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.shared.state.ViewState


@HiltViewModel
class ChallengeViewModel @Inject constructor(
    private val repository: ChallengeRepository
) : ViewModel() {

    private val resultData: MutableLiveData<ViewState<*>> by lazy { MutableLiveData() }
    val results: LiveData<ViewState<*>>
        get() = resultData

    private val statusData: MutableLiveData<ViewState<*>> by lazy { MutableLiveData() }
    val status: LiveData<ViewState<*>>
        get() = statusData

    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer. Each emit suspends
     * until every current subscriber has taken the value, and a value emitted while nobody
     * collects is lost.
     */
    private val eventsFlow: MutableSharedFlow<ViewState<*>> by lazy {
        MutableSharedFlow()
    }

    val events: MutableSharedFlow<ViewState<*>> get() = eventsFlow

    // Declared lazily but never read in this class.
    private val spareData: MutableLiveData<ViewState<*>> by lazy { MutableLiveData() }

    /**
     * For example, fetchCharacters("c1", 7) calls extendChallenge("c1", 7) and then sync(). Status
     * changes from Loading only after both calls return, or when an ApolloException is thrown.
     */
    fun fetchCharacters(challengeId: String, number: Int): Job = viewModelScope.launch {
        statusData.value = ViewState.Loading()
        try {
            val result = repository
                .loadCharacters(challengeId, number)
            // The arguments passed here are ignored by cacheCharacters, which only calls sync().
            // If sync throws, the extension has already been applied, yet status still reports an
            // error.
            repository
                .cacheCharacters(challengeId, number)

            // The posted state wraps the result of the extension call, not the result of sync.
            statusData.value = wrapResult(result)
            Log.d("Apollon", result.toString())

        } catch (exception: ApolloException) {
            Log.d("ApolloException", "Failure", exception)
            statusData.value = ViewState.Error<Nothing>(
                message = "Error fetching characters"
            )
        }
    }

    fun saveChallenge(
        id: String,
        ids: List<String>?,
        order: Int,
        challengeName: String,
        timeOfDay: TimeOfDay?
    ): Job = viewModelScope.launch {
        // Loading is emitted before the repository call starts, so collectors see it first.
        // Because emit suspends, the call waits until every subscriber has received Loading.
        eventsFlow.emit(ViewState.Loading())
        // A null ids list reaches joinChallenge as an empty list, and challengeName is passed on
        // as its type argument.
        val result = repository.saveChallengeData(
            id = id,
            ids = ids,
            order = order,
            type = challengeName,
            timeOfDay = timeOfDay
        )
        eventsFlow.emit(wrapResult(result))
    }

    /**
     * Only ApolloException is caught here. Any other exception leaves results showing Loading.
     */
    fun loadChallenge(id: String): Job = viewModelScope.launch {
        resultData.value = ViewState.Loading()
        try {
            val result = repository.loadChallengeData(id)
            resultData.value = wrapResult(result)
        } catch (exception: ApolloException) {
            Log.e("ApolloException", "subscribeObservers: Fail " + exception.message)
            resultData.value = ViewState.Error<Nothing>(
                message = "Error fetching characters"
            )
        }
    }
}

/** Extends the challenge by [number] days. */
private suspend fun ChallengeRepository.loadCharacters(challengeId: String, number: Int) =
    extendChallenge(challengeId, number)

/** Refreshes the local record of the joined challenges after a change. */
private suspend fun ChallengeRepository.cacheCharacters(challengeId: String, number: Int) = sync()

/** Joins the challenge with the chosen tasks, length and time of day. */
private suspend fun ChallengeRepository.saveChallengeData(
    id: String,
    ids: List<String>?,
    order: Int,
    type: String,
    timeOfDay: TimeOfDay?
): Result<SelectTaskMutation.Data> = joinChallenge(id, ids.orEmpty(), order, type, timeOfDay)

/** The detail of a joined challenge, with its day settings. */
private suspend fun ChallengeRepository.loadChallengeData(id: String): Result<GetActiveChallengeDetailQuery.Data> =
    fetchActiveChallengeDetail(id)
