/*
 * Presents a general event flow as GoalsUpdated events by collecting the source through
 * GoalsUpdatedCast, so the source must emit only GoalsUpdated.
 */
package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoalsUpdatedCastFlow(
  private val source: Flow<Event>,
) : Flow<Event.GoalsUpdated> {

  override suspend fun collect(collector: FlowCollector<Event.GoalsUpdated>) {
    // Each collect call starts a new collection of source.
    source.collect(GoalsUpdatedCast(collector))
  }
}
