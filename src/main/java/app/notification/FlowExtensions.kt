package app.notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the events that were sent by a publisher other than [publisher]. */
fun Flow<EventBus.Event>.filterByPublisher(publisher: EventBus.Publisher) = object : Flow<EventBus.Event> {
    override suspend fun collect(collector: FlowCollector<EventBus.Event>) {
        this@filterByPublisher.collect {
            // Publishers from createPublisher don't override equals, so this is an identity check.
            if (it.publisher != publisher) {
                collector.emit(it)
            }
        }
    }
}

/**
 * Each call returns a new, distinct publisher, so its events are kept apart from every other
 * publisher's.
 */
fun createPublisher() = object : EventBus.Publisher {}
