/*
 * Holds an editable gender selection seeded from stored preferences, sends a chosen gender to the
 * remote API and reports the outcome as one-shot view states. setGender changes only the in-memory
 * selection behind genderStateFlow and changedGenderFlow. updateGender emits Loading, then Success
 * or Error, on eventFlow. Local storage is written only by persistGender, which updateGender does
 * not call.
 */
package com.norvolio.wannawell.ui.profile.settings.editGender

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.exception.ApolloException
import app.model.Gender2
import app.network2.RemoteApi
import app.preferences.PreferencesRepository
import com.norvolio.wannawell.domain.model.gender.Gender
import ui.shared.state.ViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.norvolio.wannawell.ui.profile.settings.getGender2
import com.norvolio.wannawell.ui.profile.settings.setGender

@HiltViewModel
class EditGenderViewModel @Inject constructor(
    private val profileRepository: RemoteApi,
    private val userProfileInformationHandler: PreferencesRepository
) : ViewModel() {

    private var gender = userProfileInformationHandler.getGender2()
    private val genderState = MutableStateFlow(gender)
    val genderStateFlow = genderState.asStateFlow()

    // Emits whether the selected gender differs from the stored one
    val changedGenderFlow = genderState.map { it != gender }
    val currentGender
        get() = genderState.value

    /**
     * This is a default rendezvous channel: each send suspends until a collector of eventFlow
     * receives it, and each event reaches only one collector.
     */
    private val events = Channel<ViewState<Gender>>()
    val eventFlow = events.receiveAsFlow()

    private fun mapToApiGender(gender: Gender) = when {
        gender == Gender.Male -> Gender2.Male
        gender == Gender.Female -> Gender2.Female
        // PreferNotToSay and Unknown map to different API values, Gender2.Unknown and UNKNOWN__
        // respectively.
        gender == Gender.PreferNotToSay -> Gender2.Unknown
        gender == Gender.Unknown -> Gender2.UNKNOWN__
        else -> Gender2.UNKNOWN__
    }

    fun updateGender(gender: Gender) =
        viewModelScope.launch {
            events.send(ViewState.Loading())
            try {
                profileRepository.updateGender(mapToApiGender(gender))
                events.send(ViewState.Success(gender))
            } catch (e: ApolloException) {
                Log.d("ApolloException", "Failure", e)
                events.send(ViewState.Error("Error mutationEditGender"))
            }
        }

    fun setGender(gender: Gender) {
        genderState.value = gender
    }

    fun persistGender(updatedGender: Gender) =
        userProfileInformationHandler.setGender(updatedGender)
}
