/*
 * selectedUnit starts at the repository's stored unit, and the select methods overwrite it.
 * isSaveEnabled follows it. saveUnit stores the current unit, emits MeasurementUnitChanged on the
 * bus, and sends the outcome through saveResult.
 */
package com.norvolio.wannawell.ui.profile.settings.measurementUnit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.EventBus
import app.notification.createPublisher
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import usersettings.UserSettingsRepository

/**
 * The measurement unit screen: starts at the stored unit, allows saving once another unit is
 * picked, then stores it and announces MeasurementUnitChanged (the settings screen sends it to the
 * server and shows it).
 */
@HiltViewModel
class MeasurementUnitSelectionViewModel @Inject constructor(
    private val userRepository: UserSettingsRepository,
    private val eventBus: EventBus,
) : ViewModel() {

    /**
     * Read once at construction. isSaveEnabled compares against this snapshot, so with Metric
     * stored, picking Imperial enables saving and picking Metric again disables it.
     */
    private val storedUnit = userRepository.getMeasurementUnit()
    private val unitState = MutableStateFlow(storedUnit)
    val selectedUnit: StateFlow<MeasurementUnit> = unitState.asStateFlow()

    val isSaveEnabled: Flow<Boolean> = unitState.map { it != storedUnit }

    /**
     * A rendezvous channel: send suspends until the screen collects, and each result reaches only
     * one collector.
     */
    private val results = Channel<Result<MeasurementUnit>>()
    val saveResult: Flow<Result<MeasurementUnit>> = results.receiveAsFlow()

    private val publisher = createPublisher()

    fun selectMetric() {
        unitState.value = MeasurementUnit.Metric
    }

    fun selectImperial() {
        unitState.value = MeasurementUnit.Imperial
    }

    fun saveUnit() {
        viewModelScope.launch {
            // Captured at launch, so a selection made during the save does not change what is
            // stored or announced.
            val unit = unitState.value
            // If storing throws, the event is not emitted and the exception is delivered as a
            // failed Result instead of crashing the scope.
            results.send(runCatching {
                userRepository.setMeasurementUnit(unit)
                eventBus.emit(EventBus.Event.MeasurementUnitChanged(publisher, unit))
                unit
            })
        }
    }
}
