/*
 * Hands each emitted UiState's onError a ToolbarRootUpdater. Any String passed to that callback is
 * dropped, and a root-view click is reported instead.
 */
package com.norvolio.wannawell.ui.myday

import app.bottomsheet.UiState
import app.bottomsheet.onError
import kotlinx.coroutines.flow.FlowCollector

class UpdateCollector(private val fragment: MyDayFragment) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        value.onError(
            ToolbarRootUpdater(fragment)
        )
    }
}
