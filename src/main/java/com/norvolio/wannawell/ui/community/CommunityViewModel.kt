/*
 * Loads one list of topics through PostLoader, splits it by ChallengeCategory into five ViewState
 * boards, and exposes each board as a StateFlow. It also combines the five boards into a loading
 * flag and a no-result flag. A load runs on onScreenOpened, on onBackClicked and on every
 * UserJoinedCorporate event from EventBus; construction alone does not start one. Separately, the
 * adult check asks AdultStatusUpdater for a status and passes the answer through a channel, which
 * events turns into a CommunityNavEvent. Profile state is passed straight through from
 * HomepageViewModel, which is refreshed once when the class is built.
 */
package com.norvolio.wannawell.ui.community

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.ChallengeCategory
import app.community.Community
import app.core.AdultStatus
import app.core.AdultStatusUpdater
import app.profile.HomepageViewModel
import app.sync.PostLoader
import app.notification.EventBus
import ui.shared.state.ViewState
import com.norvolio.wannawell.ui.shared.state.isLoading
import com.norvolio.wannawell.ui.shared.state.isSuccessWithData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommunityViewModel @Inject constructor(
    private val getCommunitiesUseCase: PostLoader,
    private val childUserWarningUseCase: AdultStatusUpdater,
    private val profileAvatarUseCase: HomepageViewModel,
    private val eventBus: EventBus,
) : ViewModel() {

    private val joinedMutable = MutableStateFlow<ViewState<List<Community>>>(ViewState.Loading())
    val joinedFlow: StateFlow<ViewState<List<Community>>> = joinedMutable

    private val featuredMutable = MutableStateFlow<ViewState<List<Community>>>(ViewState.Loading())
    val featuredFlow: StateFlow<ViewState<List<Community>>> = featuredMutable

    /**
     * _programMutable holds the Program-category board and is exposed as programMutable, while
     * _programFlow holds the Corporate-category board and is exposed as programFlow; the screen
     * reads these as programCommunities and companyCommunities.
     */
    private val _programMutable = MutableStateFlow<ViewState<List<Community>>>(ViewState.Loading())
    private val _programFlow = MutableStateFlow<ViewState<List<Community>>>(ViewState.Loading())
    val programFlow: StateFlow<ViewState<List<Community>>> = _programFlow
    val programMutable: StateFlow<ViewState<List<Community>>> = _programMutable

    private val otherMutable  = MutableStateFlow<ViewState<List<Community>>>(ViewState.Loading())
    val otherFlow: StateFlow<ViewState<List<Community>>> = otherMutable

    val combinedState = profileAvatarUseCase.combinedState

    // Combine to track loading across all streams
    private data class Boards(
        val joined: ViewState<List<Community>>,
        val featured: ViewState<List<Community>>,
        val program: ViewState<List<Community>>,
        val other: ViewState<List<Community>>,
        val corporate: ViewState<List<Community>>
    ) {
        val anyLoading = listOf(joined, featured, program, other, corporate).any { it.isLoading }
        /**
         * This is true as soon as any one of the five boards passes isSuccessWithData, not only
         * when all of them do.
         */
        val allLoaded = listOf(joined, featured, program, other, corporate).any { it.isSuccessWithData }
    }

    /**
     * Argument order matters: programMutable fills the program slot and programFlow fills the
     * corporate slot. Every source is a StateFlow that already holds a value, so a first Boards
     * with all five Loading is emitted as soon as something collects.
     */
    private val boards: Flow<Boards> =
        combine(joinedFlow, featuredFlow, programMutable, otherFlow,  programFlow) { joined, featured, program, other, corporate->
            Boards(joined, featured, program, other, corporate)
        }

    /**
     * For UI: whenever no list is loading, emits the negation of [Boards.allLoaded].
     */
    val notLoading: Flow<Boolean> = boards
        .filter { !it.anyLoading }          // only after all loads complete
        .map { !it.allLoaded }

    /**
     * Unlike notLoading, this emits for every combination, so the screen sees true while any board
     * is Loading and false once none is.
     */
    val loading = boards.map { it.anyLoading }

    /**
     * Only the profile refresh and the event subscription start here. Properties declared below
     * this block, such as accessChannel, are not yet initialized while it runs.
     */
    init {
        refreshHomepage()   // profile
        observeCorporateSelection()
    }

    private fun refreshHomepage() {
        viewModelScope.launch {
            profileAvatarUseCase.refreshIfNeeded()
        }
    }


    private fun observeCorporateSelection() {
        viewModelScope.launch {
            // queryCommunityTopics launches its own coroutine and returns at once, so
            // collectLatest cancelling on a newer event does not stop a load already started. Two
            // quick events therefore give two overlapping loads, and whichever finishes last sets
            // the boards.
            eventBus.events
                .filter { it is EventBus.Event.UserJoinedCorporate }
                .map { it as EventBus.Event.UserJoinedCorporate }
                .collectLatest { event ->
                    Log.d("CommunityViewModel", "refreshCommunityTopics: UserJoinedCorporate")
                    queryCommunityTopics()
                }
        }
    }

    fun queryCommunityTopics() {
        viewModelScope.launch {
            // Only four boards are reset here. The corporate board in _programFlow keeps its last
            // state until the result arrives, so on a reload anyLoading depends on these four
            // alone.
            featuredMutable.value = ViewState.Loading()
            joinedMutable.value = ViewState.Loading()
            _programMutable.value  = ViewState.Loading()
            otherMutable.value = ViewState.Loading()

            val result = getCommunitiesUseCase.loadPosts()
            // Each board is filtered from the same list. For example, topics typed Joined, Joined
            // and Featured give joined two items, featured one, and Success with empty lists for
            // program, other and corporate. A topic with any other topicType lands on no board.
            result.onSuccess { topics ->
                Log.d("CommunityViewModel", "queryCommunityTopics: ${topics.size}")
                topics.forEach { Log.d("CommunityViewModel", "queryCommunityTopics: ${it.title} - ${it.topicType}") }

                val joinedTopics = topics
                    .filter { it.topicType == ChallengeCategory.Joined }
                    .map(Community::from)
                Log.d("CommunityViewModel", "queryCommunityTopics: joinedTopics: ${joinedTopics.size}")
                joinedMutable.value = ViewState.Success(joinedTopics)

                val programTopics = topics
                    .filter { it.topicType == ChallengeCategory.Program }
                    .map(Community::from)
                Log.d("CommunityViewModel", "queryCommunityTopics: programTopics: ${programTopics.size}")
                _programMutable.value = ViewState.Success(programTopics)

                val featuredTopics = topics
                    .filter { it.topicType == ChallengeCategory.Featured }
                    .map(Community::from)
                Log.d("CommunityViewModel", "queryCommunityTopics: featuredTopics: ${featuredTopics.size}")
                featuredMutable.value = ViewState.Success(featuredTopics)

                val otherTopics = topics
                    .filter { it.topicType == ChallengeCategory.Other }
                    .map(Community::from)
                Log.d("CommunityViewModel", "queryCommunityTopics: otherTopics: ${otherTopics.size}")
                otherMutable.value = ViewState.Success(otherTopics)

                val corporateTopics = topics
                    .filter { it.topicType == ChallengeCategory.Corporate }
                    .map(Community::from)
                Log.d("CommunityViewModel", "queryCommunityTopics: corporateTopics: ${corporateTopics.size}")
                _programFlow.value = ViewState.Success(corporateTopics)
            }
            // All five boards, the corporate one included, get the same Error. The message is
            // nullable, so the Error may carry null, and notLoading can then emit because no board
            // is Loading.
            result.onFailure { error ->
                Log.e("CommunityViewModel", "queryCommunityTopics:  error $error")
                joinedMutable.value  = ViewState.Error(error.message)
                featuredMutable.value = ViewState.Error(error.message)
                _programMutable.value  = ViewState.Error(error.message)
                otherMutable.value = ViewState.Error(error.message)
                _programFlow.value = ViewState.Error(error.message)

            }
        }
    }


    // ---------------- Child user warning -------------------
    private val accessChannel = Channel<CommunityAccessResult>()
    /**
     * Channel() is a rendezvous channel, so send in checkAdulthoodState suspends until something
     * collects accessFlow or events. receiveAsFlow hands each value to only one collector, so
     * collecting both flows splits the results between them.
     */
    val accessFlow = accessChannel.receiveAsFlow()

    fun markAdult() {
        viewModelScope.launch { childUserWarningUseCase.markAdult() }
    }

    fun markNotAdult() {
        viewModelScope.launch { childUserWarningUseCase.markNotAdult() }
    }

    fun checkAdulthoodState() {
        Log.e("CommunityViewModel", "checkAdulthoodState: ")
        viewModelScope.launch {
            // A status other than these three sends nothing, so the screen gets no event for it.
            when (childUserWarningUseCase.resolveAdultStatus()) {
                AdultStatus.NotKnown -> accessChannel.send(CommunityAccessResult.ShowChildUserConfirmation.INSTANCE)
                AdultStatus.NotAdult -> accessChannel.send(CommunityAccessResult.ShowChildUserWarning.INSTANCE)
                AdultStatus.Adult -> accessChannel.send(CommunityAccessResult.AllowAccess.INSTANCE)
                else -> Unit
            }
        }
    }

    // ---------------- What the screen reads -------------------
    val joinedCommunities get() = joinedFlow
    val programCommunities get() = programMutable
    val featuredCommunities get() = featuredFlow
    val otherCommunities get() = otherFlow
    val companyCommunities get() = programFlow
    val isLoading get() = loading
    /**
     * This is notLoading: it emits only once no board is Loading, and it is true when no board
     * passes isSuccessWithData.
     */
    val showNoResult get() = notLoading
    val profileAvatar get() = combinedState

    /** The adult check's answer as what the screen does: ask, inform, or nothing more. */
    val events: Flow<CommunityNavEvent> = accessFlow.map {
        // AllowAccess, and any other result, becomes CloseScreen.
        when (it) {
            is CommunityAccessResult.ShowChildUserConfirmation -> CommunityNavEvent.ShowConfirmDialog
            is CommunityAccessResult.ShowChildUserWarning -> CommunityNavEvent.ShowInfoDialog
            else -> CommunityNavEvent.CloseScreen
        }
    }

    /** Each time the screen opens: the boards load and the adult check runs. */
    fun onScreenOpened() {
        // Both calls launch separate coroutines and return at once, so the load and the adult
        // check run side by side with no order between their results.
        queryCommunityTopics()
        checkAdulthoodState()
    }

    /**
     * This only records the answer; no new CommunityNavEvent follows unless checkAdulthoodState
     * runs again.
     */
    fun onConfirmationYesClicked() = markAdult()

    fun onConfirmationNoClicked() = markNotAdult()

    /** The community tab was opened again: the boards load again. */
    fun onBackClicked() = queryCommunityTopics()

    companion object

}

/**
 * Produced only by the events mapping: ShowConfirmDialog for a NotKnown status, ShowInfoDialog for
 * NotAdult, and CloseScreen for Adult.
 */
enum class CommunityNavEvent { ShowConfirmDialog, ShowInfoDialog, CloseScreen }
