/*
 * Holds the weight being edited on a profile screen as a state flow that starts at zero kilograms.
 * The three update methods each launch in the view-model scope and replace the whole Weight value,
 * changing either its unit or its magnitude. weightFlow turns every new value into display text
 * for its collectors.
 */
package com.norvolio.wannawell.ui.profile.settings.editWeight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.RemoteApi
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditWeightViewModel @Inject constructor(
    private val profileRepository: RemoteApi,
) : ViewModel() {

    /**
     * Every change goes through this single state, and Kilograms(0f) is what weight and collectors
     * see before any update.
     */
    private val weightState = MutableStateFlow<Weight>(Weight.Kilograms(0f))

    // Text form of the current weight: whole kilograms or pounds with two decimals
    val weightFlow: Flow<String> = WeightFlow(weightState)

    val weight: Weight
        get() = weightState.value
    val state: StateFlow<Weight>
        get() = weightState



    /**
     * Both unit switches build the new Weight from magnitudeAsKg rather than from the current raw
     * magnitude.
     */
    fun saveAsKilograms() {
        viewModelScope.launch {
            weightState.emit(Weight.Kilograms(weightState.value.magnitudeAsKg))
        }
    }

    fun saveAsPounds() {
        viewModelScope.launch {
            weightState.emit(Weight.Pounds(weightState.value.magnitudeAsKg))
        }
    }

    /**
     * Keeps the current unit and replaces only the amount, so a Pounds state given
     * updateMagnitude(150) becomes Pounds(150f); only whole numbers can be set here.
     */
    fun updateMagnitude(magnitude: Int) {
        viewModelScope.launch {
            when(val weight = weightState.value){
                is Weight.Kilograms -> {weightState.emit(Weight.Kilograms(magnitude.toFloat())) }
                is Weight.Pounds -> { weightState.emit(Weight.Pounds(magnitude.toFloat()))}
            }
        }
    }


    /**
     * Each collect subscribes to the state flow anew, and because a state flow never completes,
     * collection runs until it is cancelled.
     */
    private class WeightFlow(val flow: Flow<Weight>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(WeightStringCollector(collector))
        }


        private class WeightStringCollector(
            private val collector: FlowCollector<String>
        ) : FlowCollector<Weight> {
            override suspend fun emit(value: Weight) {
                val magnitude = value.fromKgMagnitude()
                // toInt truncates, so a magnitude of 72.9 shows as "72"; "%.2f" uses the default
                // locale, so the decimal separator may be a comma.
                val asString = when (value) {
                    is Weight.Kilograms -> "${magnitude.toInt()}"
                    is Weight.Pounds -> String.format("%.2f", magnitude)
                }
                collector.emit(asString)
            }
        }
    }

}
