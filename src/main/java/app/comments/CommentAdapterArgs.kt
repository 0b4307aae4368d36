/*
 * Bundles the scope and callbacks CommentAdapter rows use; supplying replyArgs turns reply
 * features on.
 */
package app.comments

import android.view.View
import app.community.Comment
import kotlinx.coroutines.CoroutineScope

data class CommentAdapterArgs(
    val coroutineScope: CoroutineScope,
    val onLikeEvent: (Comment, isLiked: Boolean) -> Unit,
    val onOptionsClicked: (View, Comment) -> Unit,
    val replyArgs: ReplyArgs? = null,
    val onCommentClicked: (Comment) -> Unit = {}
) {
    // Null replyArgs hides reply controls in every row.
    val isReplyEnabled = replyArgs != null
}
