/*
 * Holds one passive program's detail as a loading, success or error state and derives screen
 * values from it. selectProgram stores the id and hands it to loadProgram, which replaces any
 * running load, sets Loading, fetches from the repository and writes the wrapped result. aboutFlow
 * maps successFlow through AboutChallengeMapper, and the getters read the current snapshot, so
 * they give null, empty or false values until a load succeeds.
 */
package com.norvolio.wannawell.ui.program.passive

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.AboutChallengeMapper
import app.challenge.AboutChallengeUiModel
import app.challenge.sync.ProgramsRepository
import app.content.Target
import app.onboarding.ResultUtils
import app.profile.UserPremiumUseCase
import com.norvolio.wannawell.domain.model.challenge.program.PassiveProgramDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.filterSuccess
import usersettings.UserSettingsRepository

@HiltViewModel
class SharedPassiveProgramViewModel @Inject constructor(
    private val programsRepository: ProgramsRepository,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val userRepository: UserSettingsRepository
) : ViewModel() {

    private val detailState = MutableStateFlow<ViewState<PassiveProgramDetail>>(ViewState.Loading())
    private val successFlow: Flow<PassiveProgramDetail> = filterSuccess(detailState)

    /**
     * Set only by selectProgram; a direct loadProgram call leaves it unchanged, and getProgramId
     * returns an empty string while it is null.
     */
    private var programId: String? = null

    /**
     * Keeps the running load so the next call can cancel it and only the newest request writes
     * detailState.
     */
    private var loadJob: Job? = null

    val aboutFlow: Flow<AboutChallengeUiModel> = successFlow
        .map { AboutChallengeMapper.toChallengeModel(it.about) }

    val detailStateFlow: StateFlow<ViewState<PassiveProgramDetail>> = detailState

    fun getProgramDetail(): PassiveProgramDetail? = detailState.value.data

    /**
     * Chosen from isSerialProgram: a GroupTarget type gives the serial label, and any other type
     * or no loaded data gives the plain one.
     */
    val title: String
        get() = if (isSerialProgram()) "Serial Program Detail Page"
                else "Program Detail Page"

    val aboutText: String
        get() = detailState.value.data?.about?.title ?: ""

    val programType: Target?
        get() = detailState.value.data?.program?.type

    fun getUserId(): String = userRepository.getLanguage()

    fun isSerialProgram(): Boolean = programType is Target.GroupTarget

    fun getProgramId(): String = programId ?: ""

    fun isPremium(): Boolean = userPremiumUseCase.hasPremiumAccess()

    fun markDetailSeen() {
        // Only a Success state changes, to a copy with isDetailSeen true; Loading and Error are
        // rebuilt with the same content, so a call before a load succeeds has no lasting effect
        // and the next load replaces the flag with the repository's value.
        detailState.update { current ->
            when (current) {
                is ViewState.Loading -> ViewState.Loading()
                is ViewState.Success -> ViewState.Success(current.value.copy(isDetailSeen = true))
                is ViewState.Error -> ViewState.Error(current.message)
            }
        }
    }

    /**
     * Загружает полную информацию о программе
     */
    fun loadProgram(id: String) {
        // Cancelling first means that selecting A and then B quickly leaves only B's request able
        // to finish.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            detailState.value = ViewState.Loading()
            val result = programsRepository.getProgram(id)
            // Throws if this job was cancelled while getProgram ran, so a stale result never
            // overwrites a newer load's state.
            ensureActive()
            detailState.value = ResultUtils.wrapResult(result)
        }
    }

    /**
     * Выбирает программу и загружает полную информацию
     */
    fun selectProgram(programId: String) {
        // Stored before loading so getProgramId reports the new selection while its load is still
        // running.
        this.programId = programId
        loadProgram(programId)
    }

    companion object
}
