/*
 * Groups the reply, expand-change and options callbacks into one value.
 */
package app.comments

import android.view.View
import app.community.Comment

data class ReplyArgs(
    val onReplyClicked: (Comment) -> Unit,
    val onReplyExpandChanged: (Comment, Boolean) -> Unit,
    val onOptionsClicked: (View, Comment) -> Unit
)
