/*
 * Keeps a water-tracker detail in a state flow for observers and changes only its glass count,
 * clamped between zero and the target; setDetail replaces the whole value.
 */
package com.norvolio.wannawell.ui.components.task.detail.waterTracker

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.max
import kotlin.math.min

class WaterTrackTaskDetail : ViewModel() {
    private val state: MutableStateFlow<WaterTrackerTaskDetail> = MutableStateFlow(WaterTrackerTaskDetail.empty())

    fun getState(): StateFlow<WaterTrackerTaskDetail> = state
    fun getCount(): Int = state.value.currentGlass
    fun increment() {
        // With a target of 8 and a count of 8, the count stays 8.
        state.update { it.copy(currentGlass = min(it.currentGlass + 1, it.targetGlass)) }
    }
    fun decrement() {
        state.update { it.copy(currentGlass = max(0, it.currentGlass - 1)) }
    }
    fun setDetail(waterTrackerTaskDetail: WaterTrackerTaskDetail) {
        state.value = waterTrackerTaskDetail
    }
}
