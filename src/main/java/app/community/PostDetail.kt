/*
 * Holds a single post's full view, with its HTML body, post type, like and report state, comments
 * and topic name and image.
 */
package app.community

import app.common.DateUtils
import com.norvolio.wannawell.domain.model.community.Publisher
import java.util.Date

data class PostDetail(
    val id: String,
    val publisher: Publisher,
    val createdAt: Date?,
    val htmlDescription: String,
    val postType: PostType,
    val isLiked: Boolean,
    val likeCount: Int,
    var isReported: Boolean,
    val commentCount: Int,
    val commentList: List<Comment>,
    val topicNameEn: String,
    val topicImage: String,
) {
    /**
     * Fixed at construction from createdAt, so it does not refresh on its own.
     */
    val relativeTime = DateUtils.timeAgo(createdAt)
}
