/*
 * Keeps one Height in a state flow that starts as metric zero. It exposes that height as a plain
 * value, as the flow itself, and as a string formatted for its unit. The unit switches rebuild the
 * value from its magnitudeAsCm. setMagnitude keeps the current unit and replaces the number.
 */
package com.norvolio.wannawell.ui.profile.settings.editHeight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EditHeightViewModel : ViewModel() {

    private val heightState: MutableStateFlow<Height> = MutableStateFlow(Height.Metric(0f))

    val height: Height
        get() = heightState.value

    val heightFlow: Flow<String> =
        heightState.map {
            // Metric truncates through toInt, so 170.9 shows as "170", while Imperial keeps two
            // decimals.
            when (it) {
                is Height.Metric -> it.fromCmMagnitude().toInt().toString()
                is Height.Imperial -> "%.2f".format(it.fromCmMagnitude())
            }
        }

    val state: StateFlow<Height>
        get() = heightState

    fun convertToFirstUnit() {
        viewModelScope.launch {
            // The new Metric value is built from the current magnitudeAsCm, whatever unit was
            // active before.
            heightState.emit(Height.Metric(heightState.value.magnitudeAsCm))
        }
    }

    fun convertToSecondUnit() {
        viewModelScope.launch {
            heightState.emit(Height.Imperial(heightState.value.magnitudeAsCm))
        }
    }

    fun setMagnitude(magnitude: Int) {
        viewModelScope.launch {
            // The raw Int goes into whichever subtype is current, so the caller must supply it in
            // that unit.
            when (heightState.value) {
                is Height.Metric -> heightState.emit(Height.Metric(magnitude.toFloat()))
                is Height.Imperial -> heightState.emit(Height.Imperial(magnitude.toFloat()))
            }
        }
    }
}
