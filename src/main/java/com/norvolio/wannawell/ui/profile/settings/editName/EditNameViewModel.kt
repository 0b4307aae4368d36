/*
 * Holds the edited name, decides whether saving is allowed, and performs the save. The name starts
 * as the stored display name and is replaced by each setName call. save sends Loading, calls the
 * remote update, updates the local profile only on success, and then sends the wrapped result as a
 * one-shot event.
 */
package com.norvolio.wannawell.ui.profile.settings.editName

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network2.RemoteApi
import app.onboarding.wrapResult
import app.profile.ProfileViewModel2
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import usersettings.UserSettingsRepository

@HiltViewModel
class EditNameViewModel @Inject constructor(
    private val profileRepository: RemoteApi,
    private val userRepository: UserSettingsRepository,
    private val userProfileUseCase: ProfileViewModel2
) : ViewModel() {

    /**
     * Read once at creation. Both the initial field text and the enable check compare against this
     * snapshot.
     */
    private val currentName = userRepository.getDisplayName()
    private val _nameState = MutableStateFlow(currentName)
    val nameState: StateFlow<String> get() = _nameState
    // Saving is allowed only for a non-empty name that differs from the current one
    val saveEnabled = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            _nameState.collect {
                // With currentName Ann, an empty name gives false, Ann gives false, and Anna gives
                // true.
                collector.emit(it.isNotEmpty() && it != currentName)
            }
        }
    }
    /**
     * This is a rendezvous channel: send suspends until the activity collects, so events wait
     * while the screen is stopped, and each event goes to one collector.
     */
    private val saveChannel = Channel<ViewState<String>>()
    val saveEvents: Flow<ViewState<String>> = saveChannel.receiveAsFlow()

    fun save() {
        launchSave(name = _nameState.value)
    }

    fun setName(name: String) {
        _nameState.value = name
    }

    private fun launchSave(name: String) = viewModelScope.launch {
        saveChannel.send(ViewState.Loading())
        val result = profileRepository.updateFirstName(name)
        if (result.isSuccess) {
            userProfileUseCase.updateName(name)
        }
        saveChannel.send(wrapResult(result))
    }
}
