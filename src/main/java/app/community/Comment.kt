/*
 * Represents a comment with nested replies of the same type. Like state changes in place on the
 * instance, while adding or replacing a reply returns a new copy with an updated reply list.
 */
package app.community

import app.common.DateUtils
import com.norvolio.wannawell.domain.model.community.Publisher
import java.io.Serializable
import java.util.Date

data class Comment(
    val id: String,
    val publisher: Publisher,
    val createdAt: Date?,
    val content: String,
    val replies: List<Comment>,
    var isLiked: Boolean,
    var likeCount: Int,
    var isReported: Boolean,
    var isReplyExpanded: Boolean = false,
) : Serializable {
    fun like() {
        isLiked = true
        likeCount++
    }

    fun unlike() {
        isLiked = false
        // Clamped at zero, so unliking at a count of 0 leaves 0 rather than -1.
        likeCount = maxOf(0, likeCount - 1)
    }

    fun addReply(reply: Comment): Comment = copy(replies = replies.plus(reply))

    fun replaceReply(reply: Comment): Comment {
        val index = replies.indexOfFirst { it.id == reply.id }
        return copy(replies = replies.toMutableList().apply { set(index, reply) })
    }

    /**
     * Computed once from createdAt when the object is built, so it does not update as time passes.
     */
    val relativeTime = DateUtils.timeAgo(createdAt)
}
