/*
 * Exposes only the GoalsUpdated events of a general event flow; each collect starts a new
 * collection of source, filtered through GoalsUpdatedFilter.
 */
package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoalsUpdatedFlow(
  private val source: Flow<Event>,
) : Flow<Event.GoalsUpdated> {

  override suspend fun collect(collector: FlowCollector<Event.GoalsUpdated>) {
    source.collect(GoalsUpdatedFilter(collector))
  }
}
