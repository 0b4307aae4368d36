/*
 * Keeps the profile settings screen's state: a state flow pairs the stored profile with the
 * premium flag, and measurement unit updates go through a channel. Three collectors on the event
 * bus, started in init, drive both of these. Corporate-join and premium-update events re-read
 * local data into the state flow. Unit-change events are sent to the remote API, which reports
 * Loading and then Success or Error on the channel. The other getters and properties read the
 * local data source directly each time they are called.
 */
package com.norvolio.wannawell.ui.profile.settings

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.gender.Gender
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import app.common.toPair as toAnyPair
import app.notification.EventBus
import app.notification.createPublisher
import app.notification.filterByPublisher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.profile3.UserLocalDataSource
import app.network2.RemoteApi
import ui.shared.state.ViewState
import app.profile.ProfileViewModel2
import app.profile.UserPremiumUseCase
import app.userrole.UserProfileInformation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileSettingsViewModel @Inject constructor(
    private val profileRepository: RemoteApi,
    private val userLocalDataSource: UserLocalDataSource,
    private val eventBus: EventBus,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val userProfileUseCase: ProfileViewModel2
) : ViewModel() {

    /**
     * The channel is created with the default capacity, so each send suspends until a collector
     * takes the value. receiveAsFlow hands each value to only one collector.
     */
    private val unitChannel = Channel<ViewState<MeasurementUnit?>>()
    val unitFlow = unitChannel.receiveAsFlow()

    /**
     * Filled once at construction from whatever the local data source holds then; later changes
     * show up only through refreshPremiumStatus.
     */
    private val uiState = MutableStateFlow(
        userLocalDataSource.getProfileInformation() to userPremiumUseCase.hasPremiumAccess()
    )

    fun getUiState(): StateFlow<Pair<UserProfileInformation, Boolean>?> = uiState

    /**
     * All three bus subscriptions filter events through this same value.
     */
    private val busSubscription = createPublisher()

    init {
        // These coroutines live in viewModelScope and stop when the ViewModel is cleared.
        viewModelScope.launch {
            eventBus.events
                .filterByPublisher(busSubscription)
                .filter { it is EventBus.Event.UserJoinedCorporate }
                .map { it as EventBus.Event.UserJoinedCorporate }
                .collectLatest {
                    Log.d("ProfileSettingsViewMode", "refresh profile info UserJoinedCorporate")
                    refreshPremiumStatus()
                }
        }

        viewModelScope.launch {
            // collectLatest gives no debounce here, because the handler only launches a new
            // coroutine and returns. Two quick changes both reach the API.
            eventBus.events
                .filterByPublisher(busSubscription)
                .filter { it is EventBus.Event.MeasurementUnitChanged }
                .map { it as EventBus.Event.MeasurementUnitChanged }
                .map { it.measurementUnit }
                .collectLatest(::onMeasurementUnitChanged)
        }

        viewModelScope.launch {
            eventBus.events
                .filterByPublisher(busSubscription)
                .filter { it is EventBus.Event.PremiumUpdate }
                .map { it as EventBus.Event.PremiumUpdate }
                .collectLatest {
                    Log.d("ProfileSettingsViewMode", "refresh profile info PremiumUpdate")
                    refreshPremiumStatus()
                }
        }
    }

    /**
     * Re-reads both values and replaces the whole pair. The StateFlow skips the emission when the
     * new pair equals the current one.
     */
    fun refreshPremiumStatus() {
        uiState.value = toPair(
            userLocalDataSource.getProfileInformation(),
            userPremiumUseCase.hasPremiumAccess()
        )
    }

    /**
     * Only delegates to logout on the injected use case and suspends until it returns.
     */
    suspend fun reloadProfile() {
        userProfileUseCase.logout()
    }

    private fun onMeasurementUnitChanged(measurementUnit: MeasurementUnit) {
        viewModelScope.launch {
            // Loading is sent first, so the collector sees it before the result.
            unitChannel.send(ViewState.Loading())
            try {
                // A failed result and a null editProfile both end in "null data". Only a thrown
                // exception gives the other message.
                when (profileRepository
                    .updateMeasurementUnit(measurementUnit.toString())
                    .getOrNull()
                    ?.editProfile) {
                    null -> {
                        unitChannel.send(ViewState.Error("null data"))
                    }
                    else -> {
                        unitChannel.send(ViewState.Success(measurementUnit))
                    }
                }
            } catch (e: Exception) {
                unitChannel.send(ViewState.Error("Error measurement change"))
            }
        }
    }

    companion object

    @StringRes
    fun getUnitLabelRes(measurementUnit: MeasurementUnit): Int = when (measurementUnit) {
        MeasurementUnit.Imperial -> R.string.imperal
        MeasurementUnit.Metric -> R.string.metric
    }

    fun getUserId(): String? = userLocalDataSource.getUserId()?.toString()

    fun getGender(): Gender = userLocalDataSource.getGender()

    fun getHeight(): Height = userLocalDataSource.getHeight()

    fun getWeight(): Weight = userLocalDataSource.getWeight()

    fun getDisplayName(): String = userLocalDataSource.getDisplayName()

    // The fields the edit screens start from, as the settings screen hands them over.
    val displayName: String @JvmName("displayNameValue") get() = getDisplayName()
    /**
     * Reads the whole profile on each access just to return one field.
     */
    val birthYear: Int? get() = userLocalDataSource.getProfileInformation().birthYear
    val gender: Gender @JvmName("genderValue") get() = getGender()
    val height: Height @JvmName("heightValue") get() = getHeight()
    val weight: Weight @JvmName("weightValue") get() = getWeight()
}

/** The stored profile paired with the premium flag, as the settings screen shows them. */
private fun <A, B> toPair(first: A, second: B): Pair<A, B> = first to second
