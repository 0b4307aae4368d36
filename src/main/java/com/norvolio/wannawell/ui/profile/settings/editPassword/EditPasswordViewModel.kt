/*
 * Holds the edit-password form as three state flows fed by the setters and derives canSubmit from
 * them. submit sends the values to the remote API and reports the outcome as one-shot ViewState
 * events: first Loading, then Success or Error.
 */
package com.norvolio.wannawell.ui.profile.settings.editPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.empty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.media.UserPreferences
import app.network2.RemoteApi
import ui.shared.state.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditPasswordViewModel @Inject constructor(
	private val profileRepository: RemoteApi, private val wannawellPreferences: UserPreferences
) : ViewModel() {

	companion object

	// The stored form (a salted hash); canSubmit compares through matchesPassword
	private val password = wannawellPreferences.password

	private val _currentPassword = MutableStateFlow(String.empty())
	val currentPassword = _currentPassword.asStateFlow()

	private val _newPassword = MutableStateFlow(String.empty())
	val newPassword = _newPassword.asStateFlow()

	private val _newPasswordAgain = MutableStateFlow(String.empty())
	val newPasswordAgain = _newPasswordAgain.asStateFlow()

	// Submittable once the current password matches the stored one and the new one is long enough and confirmed
	val canSubmit = combine(_currentPassword, _newPassword, _newPasswordAgain) { currentPassword, newPassword, newPasswordAgain ->
		wannawellPreferences.matchesPassword(currentPassword) && newPassword.length >= 6 && newPassword == newPasswordAgain
	}

	/**
	 * A rendezvous channel: events are not replayed, each is received by a single collector, and
	 * send waits until a collector takes the event.
	 */
	private val _events = Channel<ViewState<Unit>>()
	val eventsFlow = _events.receiveAsFlow()

	fun setCurrentPassword(value: String) {
		_currentPassword.value = value
	}

	fun setNewPassword(value: String) {
		_newPassword.value = value
	}

	fun setNewPasswordAgain(value: String) {
		_newPasswordAgain.value = value
	}

	/**
	 * Takes a snapshot of the three field values at the moment of the call.
	 */
	fun submit() {
		submitPasswordChange(currentPassword.value, newPassword.value, newPasswordAgain.value)
	}

	/**
	 * Returns the launched Job, which runs in viewModelScope and is cancelled when the ViewModel
	 * is cleared.
	 */
	private fun submitPasswordChange(
		password: String, newPassword: String, confirmNewPassword: String
	) = viewModelScope.launch {
		_events.send(ViewState.Loading())

		val changedPassword = profileRepository.changePassword(
			password = password, newPassword = newPassword, confirmNewPassword = confirmNewPassword
		)

		// The local password is written only after the server accepts the change, and before
		// Success is sent.
		changedPassword.onSuccess {
			wannawellPreferences.setPassword(newPassword)
			_events.send(ViewState.Success(Unit))
		}

		changedPassword.onFailure {
			_events.send(ViewState.Error("Password change failed"))
		}
	}
}
