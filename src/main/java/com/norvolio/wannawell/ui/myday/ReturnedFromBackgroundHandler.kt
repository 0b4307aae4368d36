package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import com.norvolio.wannawell.ui.shared.state.isSuccessOrError

/**
 * Responsible only for: refreshing the dashboard when returning from background.
 *
 * Refreshes only while the current UI state is success or error.
 */
internal class ReturnedFromBackgroundHandler(
  private val model: MyDayViewModel,
) {
  /**
   * Any state other than success or error is skipped, so no refresh starts then. The event itself
   * is not read.
   */
  suspend fun invokeTyped(event: Event.ReturnedFromBackground) {
    if (model.uiState.value.isSuccessOrError()) model.refresh()
  }
}
