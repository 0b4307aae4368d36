package app.notification

import app.community.Comment
import app.mood.model.Mood
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import com.norvolio.wannawell.domain.model.corporate.Corporate
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventBus @Inject constructor() {

    /**
     * With no replay, a new collector gets only events emitted after it subscribes, and events
     * emitted with no collectors are lost. The unbounded buffer with DROP_OLDEST means emitting
     * never suspends or fails.
     */
    private val mutableEvents = MutableSharedFlow<EventBus.Event>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Read-only view, so collectors cannot emit through it.
     */
    val events: SharedFlow<EventBus.Event> = mutableEvents

    /** The same events, as the main screen's view model reads them. */
    @JvmName("eventsOfBus")
    fun getEvents(): SharedFlow<EventBus.Event> = events

    /** The same events, under the name the My Day screen reads. */
    val eventFlow: SharedFlow<EventBus.Event> get() = events

    suspend fun emit(event: EventBus.Event) {
        mutableEvents.emit(event)
    }

    /** Same as emit; callers use both names. */
    suspend fun send(event: EventBus.Event) = emit(event)

    suspend fun emitEvent(event: EventBus.Event) = emit(event)

    /**
     * Always returns true, because overflow drops the oldest event instead of refusing the new
     * one.
     */
    fun tryEmit(event: EventBus.Event): Boolean = mutableEvents.tryEmit(event)

    interface Publisher

    /**
     * Every event carries its sender so that filterByPublisher can skip a sender's own events.
     */
    sealed class Event(val publisher: Publisher) {

        companion object {
            /**
             * Shared by every event created without an explicit publisher. A collector filtering
             * on it skips all of those events.
             */
            val defaultPublisher = createPublisher()
        }

        class ValsaRioToggled(publisher: Publisher, val valsaRioId: String, val enabled: Boolean) :
            Event(publisher)

        class CommentDeleted(publisher: Publisher, val commentId: String) : Event(publisher)

        class CommentReplied(
            publisher: Publisher,
            val commentId: String,
            val reply: Comment
        ) : Event(publisher)

        class CommentPinned(
            publisher: Publisher,
            val commentId: String,
            private val pinned: Boolean
        ) : Event(publisher) {
            val isPinned: Boolean
                get() = pinned
        }

        class LinkOpened(publisher: Publisher, val url: String) : Event(publisher)

        /**
         * Here publisher is the second parameter, so positional calls must put the id first.
         */
        class ArticleSelected(
            val articleId: String,
            publisher: Publisher
        ) : Event(publisher)

        class ArticleShared(publisher: Publisher, val articleId: String) : Event(publisher)

        /**
         * Here publisher is the second parameter, so positional calls must put the id first.
         */
        class RecipeSaved(val recipeId: String, publisher: Publisher) : Event(publisher)

        class RecipeViewed(publisher: Publisher, val recipeId: String) : Event(publisher)

        /** An article was marked read; Explore reloads its feed. */
        class ArticleRead(publisher: Publisher = defaultPublisher, val articleId: String = "") : Event(publisher)

        /** A recipe was marked done; Explore reloads its feed. */
        class RecipeCompleted(publisher: Publisher = defaultPublisher, val recipeId: String = "") : Event(publisher)

        class TaskProgressed(
            publisher: Publisher,
            val taskId: String,
            val progress: Int
        ) : Event(publisher)

        class TaskSelected(
            publisher: Publisher,
            val taskId: String,
            val challengeName: String,
            val taskName: String
        ) : Event(publisher)

        class FeedRefreshed(publisher: Publisher) : Event(publisher)

        class HomeOpened(publisher: Publisher = defaultPublisher) : Event(publisher)

        class ReturnedFromBackground(publisher: Publisher = defaultPublisher) : Event(publisher)

        class EmptyEvent(publisher: Publisher = defaultPublisher) : Event(publisher)

        /** The user joined a company (corporate code): the lists that depend on it reload. */
        class UserJoinedCorporate(publisher: Publisher = defaultPublisher) : Event(publisher)

        /** The user's goals changed; the goal-based lists reload. */
        class GoalsUpdated(publisher: Publisher = defaultPublisher) : Event(publisher)

        /** The user's premium state changed; locked content is resolved again. */
        class PremiumUpdate(publisher: Publisher = defaultPublisher, val isPremium: Boolean = false) : Event(publisher)

        /** The glass count of water task [taskId] became [progress] on another screen. */
        class WaterTrackerChanged(publisher: Publisher, val taskId: String, val progress: Int) : Event(publisher)

        class CorporateSelected(publisher: Publisher, val corporate: Corporate) : Event(publisher)

        class ChallengeSelected(publisher: Publisher, val challengeId: String) : Event(publisher)
        class ChallengeFavoriteChanged(publisher: Publisher, val challengeId: String) : Event(publisher)

        class MoodSelected(publisher: Publisher, val mood: Mood) : Event(publisher)

        class Dismissed(publisher: Publisher) : Event(publisher)

        /**
         * Here publisher is the second parameter, so positional calls must put the flag first.
         */
        class NotificationsToggled(
            private val enabled: Boolean,
            publisher: Publisher
        ) : Event(publisher) {
            val isEnabled: Boolean
                get() = enabled
        }

        class MeasurementUnitChanged(
            publisher: Publisher,
            val measurementUnit: MeasurementUnit
        ) : Event(publisher)

        class BadgeEarned(
            publisher: Publisher,
            val badge: EarnedBadge
        ) : Event(publisher)

        /** The user's name changed; the toolbars show the new one. */
        class UserNameChanged(publisher: Publisher, val name: String) : Event(publisher)

        /** The tasks of [date] changed; My Day reloads that day when it shows it. */
        class Removals(publisher: Publisher, val date: java.util.Date) : Event(publisher)

        /** A challenge's completion changed; My Day reloads on a completion. */
        class Completions(publisher: Publisher, val isCompleted: Boolean) : Event(publisher)

        /** An action running in the background failed with [message]. */
        class Error(publisher: Publisher, val message: String?) : Event(publisher)
    }
}
