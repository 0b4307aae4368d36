package com.norvolio.wannawell.domain.model.community

import app.community.Comment

import java.util.Date
import java.util.UUID

/**
 * Plain class with hand-written equals, hashCode and toString, so id stays private but still takes
 * part in equality.
 */
class PrivateComment(
    private val id: String,
    val sent: Boolean,
    val content: String,
    val createdAt: Date?,
    val sender: Publisher
) {

    companion object Factory {

        /**
         * The sent flag comes from the caller, not from the comment.
         */
        fun fromComment(
            comment: Comment,
            isSent: Boolean
        ) = PrivateComment(
            id = comment.id,
            sent = isSent,
            content = comment.content,
            createdAt = comment.createdAt,
            sender = comment.publisher
        )

        // A locally created comment is always marked as sent and has no publisher details yet
        fun create(
            id: String = UUID.randomUUID().toString(),
            content: String,
            date: Date? = Date()
        ) = PrivateComment(
            id = id,
            sent = true,
            content = content,
            createdAt = date,
            sender = Publisher.empty()
        )

        /** A comment of the thread; isOwn: the signed-in user wrote it. */
        fun create(comment: Comment, isOwn: Boolean) = fromComment(comment, isOwn)

        /** A comment the user just wrote. */
        fun create(comment: String) = create(content = comment)

        /** The post itself, shown first in its thread, as the user's own message. */
        fun createHeader(description: String) = PrivateComment(
            id = "",
            sent = true,
            content = description,
            createdAt = null,
            sender = Publisher.empty()
        )
    }

    /**
     * Every field counts. The same comment with a different sent flag is a different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivateComment) return false

        if (id != other.id) return false
        if (sent != other.sent) return false
        if (content != other.content) return false
        if (createdAt != other.createdAt) return false
        if (sender != other.sender) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sent.hashCode()
        result = 31 * result + content.hashCode()
        // A null createdAt hashes to 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + sender.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrivateComment(id=$id, isSent=$sent, content=$content, createdAt=$createdAt, sender=$sender)"
    }
}
