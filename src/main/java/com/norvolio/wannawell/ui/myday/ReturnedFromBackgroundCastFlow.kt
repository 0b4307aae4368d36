/*
 * Presents a general event flow as ReturnedFromBackground events by collecting the source through
 * ReturnedFromBackgroundCast, so the source must emit only that type.
 */
package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReturnedFromBackgroundCastFlow(
  private val source: Flow<Event>,
) : Flow<Event.ReturnedFromBackground> {

  override suspend fun collect(collector: FlowCollector<Event.ReturnedFromBackground>) {
    // Each collect call starts a new collection of source.
    source.collect(ReturnedFromBackgroundCast(collector))
  }
}
