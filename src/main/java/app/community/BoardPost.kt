/*
 * Holds one post as a board list shows it; the like, comment-count and report fields are vars that
 * callers can change on the same instance.
 */
package app.community

import app.common.TimeAgo
import com.norvolio.wannawell.domain.model.community.Publisher

data class BoardPost(
    val id: String,
    val publisher: Publisher,
    val createDate: TimeAgo,
    val description: String,
    val postType: PostType,
    var isLiked: Boolean,
    var likeCount: Int,
    var commentCount: Int,
    var isReported: Boolean,
    val isPrivate: Boolean,
)
