/*
 * Shares an article through the repository and announces it on the event bus with this use case's
 * own publisher. It then reports whether the share succeeded.
 */
package app.publish

import app.challenge6.ArticleRepository
import app.notification.EventBus
import app.notification.createPublisher

class PublishUseCase(
    private val repository: ArticleRepository,
    private val eventBus: EventBus
) {

    private val tracker: EventBus.Publisher = createPublisher()

    suspend fun publish(articleId: String): Boolean {
        val result = repository.share(articleId)

        // A failed Result yields false instead of throwing.
        val state = result.getOrDefault(false)

        // Emitted whether or not sharing succeeded.
        val event = EventBus.Event.ArticleShared(tracker, articleId)
        eventBus.emit(event)

        return state
    }
}
