/*
 * Exposes only the ReturnedFromBackground events of a general event flow; each collect starts a
 * new collection of source, filtered through ReturnedFromBackgroundFilter.
 */
package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReturnedFromBackgroundFlow(
  private val source: Flow<Event>,
) : Flow<Event.ReturnedFromBackground> {

  override suspend fun collect(collector: FlowCollector<Event.ReturnedFromBackground>) {
    source.collect(ReturnedFromBackgroundFilter(collector))
  }
}
