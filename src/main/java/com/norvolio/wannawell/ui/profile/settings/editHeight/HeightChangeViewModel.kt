/*
 * Sends a new height to the remote API and, once the API accepts it, saves it in local
 * preferences. Progress is reported as a Loading event followed by either Success or Error. Events
 * go through a channel exposed as a flow, so each one reaches a single collector once.
 */
package com.norvolio.wannawell.ui.profile.settings.editHeight

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.exception.ApolloException
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.network2.RemoteApi
import app.preferences.PreferencesRepository
import ui.shared.state.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.norvolio.wannawell.ui.profile.settings.setHeight

@HiltViewModel
class HeightChangeViewModel @Inject constructor(
    private val profileRepository: RemoteApi,
    private val userProfileInformationHandler: PreferencesRepository
) : ViewModel() {
    /**
     * A default Channel is rendezvous, so each send suspends until a collector receives it, and
     * updateHeight waits while nobody collects.
     */
    private val mutableEvents = Channel<ViewState<Height>>()
    val events: Flow<ViewState<Height>> = mutableEvents.receiveAsFlow()

    fun updateHeight(height: Height): Job = viewModelScope.launch {
        mutableEvents.send(ViewState.Loading())
        try {
            // The magnitude is sent as a Float string, for example 180f becomes "180.0". A failed
            // Result is rethrown as an ApolloException, wrapping any other throwable, so the
            // single catch handles both kinds of failure.
            profileRepository.updateHeight(height.magnitudeAsCm.toString(), height.measurementUnit.toString())
                .getOrElse { throw it as? ApolloException ?: ApolloException(it.message, it) }
            // Runs only after the remote call succeeds, so local preferences stay unchanged when
            // the update fails.
            userProfileInformationHandler.setHeight(height)
            mutableEvents.send(ViewState.Success(height))
        } catch (ex: ApolloException) {
            Log.d("ApolloException", "Failure", ex)
            mutableEvents.send(ViewState.Error("Error mutationEditHeight"))
        }
    }
}
