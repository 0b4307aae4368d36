/*
 * Holds the state for a challenge's user-input funnel. loadChallengeDetail emits Loading, then a
 * wrapped result or an error, into a private UI state flow. An eagerly shared pipeline takes the
 * non-null user inputs from each Success, keeps them in currentEntries in fetched order, and
 * publishes a copy sorted by type rank through items. getEntryText and sendInputResultAt index
 * into currentEntries, so their indexes follow the fetched order, not items. sendUserInput reports
 * Loading and then the wrapped mutation result on the events channel, while requests and replies
 * relay answers and page inputs to their collectors.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.repository.ChallengeRepository
import app.fragments.Answer
import app.fragments.isValidIndex
import app.graphql.GetChallengeUserInputsQuery
import app.model.UserInputReplyInput
import app.model.UserInputReplyType
import app.model.UserInputType
import app.onboarding.ResultUtils
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import ui.shared.state.ViewState

@HiltViewModel
class FunnelViewModel @Inject constructor(
    private val repository: ChallengeRepository,
) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * a value emitted while nobody collects is dropped.
     */
    private val mutableRequests = MutableSharedFlow<Answer>()
    val requests: SharedFlow<Answer> = mutableRequests

    private val mutableReplies = MutableSharedFlow<PageInput>()
    val replies: SharedFlow<PageInput> = mutableReplies

    private val mutableUiState =
        MutableStateFlow<ViewState<GetChallengeUserInputsQuery.Data>>(ViewState.Loading())

    private var currentEntries: List<GetChallengeUserInputsQuery.UserInput> = emptyList()

    private val mutableItems =
        MutableStateFlow<List<GetChallengeUserInputsQuery.UserInput>>(emptyList())
    val items: StateFlow<List<GetChallengeUserInputsQuery.UserInput>> = mutableItems

    /**
     * The channel has no buffer, so send suspends until a collector of events receives it, and
     * each event reaches only one collector.
     */
    private val mutableEvents = Channel<ViewState<*>>()
    val events: Flow<ViewState<*>> = mutableEvents.receiveAsFlow()

    // Keeps the raw entries and the sorted items in sync with every successfully loaded challenge.
    private val state = mutableUiState
        .mapNotNull { (it as? ViewState.Success)?.value?.challenge?.userInputs?.filterNotNull() }
        .onEach { currentEntries = it }
        .onEach {
            // Sorting a copy leaves currentEntries in fetched order, which the index-based lookups
            // rely on.
            mutableItems.emit(it.toMutableList().apply {
                sortEntries(this)
            })
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * UserInput order
     * 1. TIME
     * 2. NUMBER
     * 3. WEIGHT
     * 4. HEIGHT
     * 5. TEXT
     * 6. any other type
     */
    private fun rank(type: UserInputType?): Int =
        when (type) {
            UserInputType.Time -> 1
            UserInputType.Number -> 2
            UserInputType.Weight -> 3
            UserInputType.Height -> 4
            UserInputType.Text -> 5
            else -> 6
        }

    /**
     * sortWith is stable, so entries of equal rank keep their fetched order; types Text, null,
     * Time, Number rank 5, 6, 1, 2 and end up as Time, Number, Text, null.
     */
    private fun sortEntries(list: MutableList<GetChallengeUserInputsQuery.UserInput>) {
        if (list.size > 1) {
            list.sortWith { o1, o2 ->
                compareValues(rank(o1.type), rank(o2.type))
            }
        }
    }

    /**
     * Gives null both when index is outside currentEntries and when that entry has no id.
     */
    fun getEntryText(index: Int): String? = currentEntries.getOrNull(index)?.id

    fun sendUserInput(
        id: String,
        inputId: String,
        type: UserInputReplyType,
        reply: UserInputReplyInput,
    ) = viewModelScope.launch {
        Log.e("Funnel", "mutationReplyUserInput: ")
        mutableEvents.send(ViewState.Loading())
        val result = repository.postUserInputReply(id, inputId, type, reply)
        mutableEvents.send(ResultUtils.wrapResult(result))
    }

    fun loadChallengeDetail(id: String) = viewModelScope.launch {
        mutableUiState.emit(ViewState.Loading())
        try {
            val result = repository.fetchChallengeUserInputs(id)
            mutableUiState.emit(ResultUtils.wrapResult(result))
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
            mutableUiState.emit(ViewState.Error("Error fetching challenge detail"))
        }
    }

    fun sendInputResultAt(index: Int) {
        Log.e("Funnel", "sendUserInputResultRequestAt: index $index")
        viewModelScope.launch {
            if (isValidIndex(index, currentEntries))
                // Emits nothing when the entry's id is null.
                currentEntries[index].id?.let { mutableRequests.emit(Answer(it)) }
        }
    }

    fun sendReply(response: PageInput) {
        viewModelScope.launch {
            mutableReplies.emit(response)
        }
    }
}
