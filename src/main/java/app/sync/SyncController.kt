/*
 * Runs comment actions against the account API: like, unlike, reply and report. Like, unlike and
 * report change the local Comment before the request and revert it on failure. On success each
 * action publishes an EventBus event tagged with the current publisher, then sends an event on a
 * channel that screens collect through events; failures send a different event instead. The
 * channel has no buffer, so each send suspends until a collector receives it, and the action does
 * not return until then.
 */
package app.sync

import app.community.Comment
import sync.SyncEvent.ReplyAdded as BadgesFragmentFactory
import sync.SyncEvent.ReportFailed as Cancelled
import sync.SyncEvent.SendFailed as Failed
import sync.SyncEvent.Reported as Opened
import sync.SyncEvent.Loading as Refreshed
import sync.SyncEvent.ReplyPosted as UnpinFailed
import sync.SyncEvent.Ignored as Unpinned
import sync.SyncEvent.CommentRemoved as Updated
import apiclient.AccountApi
import app.notification.EventBus
import app.notification.EventBus.Event
import app.notification.createPublisher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import sync.SyncEvent as BadgesFragment

class SyncController @javax.inject.Inject constructor(
    private val repository: AccountApi,
    private val eventBus: EventBus,
) {

    private val channel = Channel<BadgesFragment>()

    /**
     * receiveAsFlow hands each event to only one collector; several collectors split the events
     * instead of each seeing all of them.
     */
    val events = channel.receiveAsFlow()

    /**
     * Replaced through setPublisher; events emitted after the change carry the new publisher.
     */
    var publisher = createPublisher()

    private suspend fun emitPinned(cid: String, isPinned: Boolean) {
        eventBus.emit(Event.CommentPinned(publisher, cid, isPinned))
    }

    private suspend fun emitReplied(cid: String, reply: Comment) {
        eventBus.emit(Event.CommentReplied(publisher, cid, reply))
    }

    private suspend fun emitRemoval(cid: String) {
        eventBus.emit(Event.CommentDeleted(publisher, cid))
    }


    private fun beginItem(item: Comment) {
        item.like()
    }

    private fun endItem(item: Comment) {
        item.unlike()
    }


    // The item is updated before the request and restored if it fails
    suspend fun likeComment(item: Comment): Result<Unit> {
        beginItem(item)
        val cid = item.id
        // apply returns the repository's Result unchanged after the side effects.
        return repository.likeComment(cid).apply {
            if (isSuccess) {
                // The bus event goes out before the channel event, so other listeners update
                // first.
                // The item's state when the answer arrives: a later tap's state wins over an
                // earlier request that finished last.
                emitPinned(cid, item.isLiked)
                channel.send(Refreshed(cid))
            }
            if (isFailure) {
                endItem(item)
                channel.send(BadgesFragmentFactory(cid))
            }
        }
    }

    suspend fun replyToComment(id: String, reply: String) =
        repository.replyToComment(id, reply).apply {
            if (isSuccess) {
                val comment = getOrNull()!!
                emitReplied(id, comment)
                channel.send(Updated(comment))
            }
            if (isFailure)
                // Failed carries no id, so listeners cannot tell which reply failed.
                channel.send(Failed)
        }

    suspend fun reportComment(item: Comment): Result<Unit> {
        val cid = item.id
        // Set before the request so the change shows at once; cleared again if the request fails.
        item.isReported = true
        return repository.reportComment(cid)
            .apply {
                if (isSuccess) {
                    // A successful report is broadcast as a deletion of the comment.
                    emitRemoval(cid)
                    channel.send(Opened)
                }
                if (isFailure) {
                    item.isReported = false
                    channel.send(Cancelled)
                }
            }
    }

    suspend fun unpinComment(item: Comment): Result<Unit> {
        // The reverse of likeComment: the item is unliked first and liked again if the request
        // fails.
        endItem(item)
        val cid = item.id
        return repository.unlikeComment(cid)
            .apply {
                if (isSuccess) {
                    emitPinned(cid, item.isLiked)
                    channel.send(Unpinned(cid))
                }
                if (isFailure) {
                    beginItem(item)
                    channel.send(UnpinFailed(cid))
                }
            }
    }


    /** The comment actions under the names the screens call them by. */
    @JvmName("usePublisher")
    fun setPublisher(publisher: EventBus.Publisher) {
        this.publisher = publisher
    }

    /**
     * Both aliases unlike the comment and never check its current state.
     */
    suspend fun toggleItem(item: Comment) = unpinComment(item)

    suspend fun unlikeComment(item: Comment) = unpinComment(item)

    suspend fun postReply(id: String, reply: String) = replyToComment(id, reply)
}
