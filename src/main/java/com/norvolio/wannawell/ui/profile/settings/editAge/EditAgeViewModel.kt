/*
 * Holds the birth year under edit, clamped to 1923..2005, and tells whether it differs from the
 * year stored in preferences. Saving sends Loading, then Success or Error, through the effects
 * channel, and writes preferences only after the remote update succeeds.
 */
package com.norvolio.wannawell.ui.profile.settings.editAge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.RemoteApi
import app.preferences.PreferencesRepository
import ui.shared.state.ViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.norvolio.wannawell.ui.profile.settings.getBirthdate
import com.norvolio.wannawell.ui.profile.settings.setBirthdate

@HiltViewModel
class EditAgeViewModel @Inject constructor(
    private val profileRepository: RemoteApi,
    private val userProfileInformationHandler: PreferencesRepository
) : ViewModel() {

    companion object {
    }

    /**
     * Read once at construction and never reassigned, so distinctYearFlow keeps comparing against
     * this value even after saveYear succeeds.
     */
    val savedYear : Int? =userProfileInformationHandler.getBirthdate

    private val _yearFlow = MutableStateFlow(savedYear ?:2005)
    val yearFlow = _yearFlow.asStateFlow()

    /**
     * With savedYear 1990, year 1990 maps to false and 1991 to true; with no saved year it is
     * always true.
     */
    val distinctYearFlow: Flow<Boolean> = yearFlow. // if birthdate has changed or not
    map{ year ->savedYear== null || year != savedYear }

    /**
     * Rendezvous channel: each send suspends saveYear's coroutine until a collector takes the
     * event.
     */
    private val _effects = Channel<ViewState<Int>>()
    val effects = _effects.receiveAsFlow()

    fun setYear(year: Int) {
        // For example, 1900 becomes 1923 and 2010 becomes 2005.
        _yearFlow.value= when{
            (year<1923) -> 1923
            year >(2005) -> 2005
            else -> year
        }

    }

    fun getCurrentYear(): Int = _yearFlow.value
    fun saveCurrentYear() {
        saveYear(getCurrentYear())
    }
    fun saveYear(year: Int) = viewModelScope.launch{

        _effects.send(ViewState.Loading())
        profileRepository.updateBirthdate(
            year,
        ). apply{
            if (isSuccess) {
                setYearInState(year)
                _effects.send(ViewState.Success(year))

            }
            // Every failure, whatever its exception, maps to the same fixed error message.
            exceptionOrNull()?.let {
             _effects.send(ViewState.Error("Error mutationEditAge"))
        }}
    }


    fun setYearInState(year: Int) {
        userProfileInformationHandler.setBirthdate(year)
    }
}
