/*
 * Emits evenly spaced progress steps on a background dispatcher, then runs a callback once every
 * step has been emitted.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PersonalizedViewModel : ViewModel() {
    private val progressFlow = MutableSharedFlow<Int>()
    val progress: SharedFlow<Int> get() = progressFlow

    /**
     * A stepCount of 0 is rejected before the division. Example: 2000 ms and 100 steps emit 1..100
     * with 20 ms between them. Integer division truncates, so the total time can be shorter than
     * totalMillis.
     */
    fun runTimedLoop(totalMillis: Long, stepCount: Int, onFinish: () -> Unit) {
        if (stepCount == 0) throw IllegalStateException("loopCount cannot be 0")

        viewModelScope.launch(Dispatchers.Default) {
            val delayTime = totalMillis / stepCount

            repeat(stepCount) {
                progressFlow.emit(it + 1)
                delay(delayTime)
            }

            onFinish()
        }
    }
}
