/*
 * Saves an edited weight first to the remote profile and then to local preferences, reporting
 * progress as one-shot Loading, Success or Error events. The events pass through a channel exposed
 * as a flow, so each event reaches only one collector.
 */
package com.norvolio.wannawell.ui.profile.settings.editWeight

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.RemoteApi
import app.preferences.PreferencesRepository
import com.apollographql.apollo3.exception.ApolloException
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import com.norvolio.wannawell.ui.profile.settings.setWeight

@HiltViewModel
class WeightChangeViewModel @Inject constructor(
    private val profileRepository: RemoteApi,
    private val userProfileInformationHandler: PreferencesRepository,
    ) : ViewModel() {
    /**
     * Created without a capacity, so each send suspends until the screen receives it; with no
     * collector, saveWeight waits at Loading.
     */
    private val events = Channel<ViewState<Weight>>()

    val eventFlow: Flow<ViewState<Weight>> = events.receiveAsFlow()

    fun saveWeight(weight: Weight): Job = viewModelScope.launch {
        events.send(ViewState.Loading())

        try {
            // Sends the amount in kilograms as text along with the unit name, and any failure is
            // rethrown as an ApolloException so the single catch below handles it.
            profileRepository.updateWeight(weight.magnitudeAsKg.toString(), weight.measurementUnit.toString())
                .getOrElse { throw it as? ApolloException ?: ApolloException(it.message, it) }
            // Preferences are written only after the remote update succeeds, so a failed request
            // leaves the stored weight unchanged.
            userProfileInformationHandler.setWeight(weight)
            events.send(ViewState.Success(weight))
        } catch (networkError: ApolloException) {
            Log.d("ApolloException", "Failure", networkError)
            events.send(ViewState.Error("Error fetching characters"))
        }
    }
}
